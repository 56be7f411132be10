/*
 * Checks AppUtils' declaration rules on a challenge that Gson parses from fixed JSON. challenge
 * builds three ranges with an optional maximum, declare fills in the previous-year (N-1) and
 * current (N) values, and the tests read the total points, the evolution percentage and whether
 * the values are valid. declare takes eight values, two for each declarable line, and relies on
 * challenge listing its ranges and products in that order. The excluded lines always receive
 * values, so each test also shows that those values are ignored.
 */
package com.alrinia.challenge;

import com.alrinia.AppTest;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.data.model.challenge.declaration.DeclarationProduct;
import com.alrinia.data.model.challenge.declaration.DeclarationRange;
import com.alrinia.global.AppUtils;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The declaration rules of AppUtils: points, evolution and validity of the entered values.
 */
public class ChallengeRulesTest extends AppTest {

    /**
     * Range 1 (4 points a unit, no products), range 2 (product 21 at 5 points, product 22
     * excluded), range 3 excluded.
     */
    private static Challenge challenge(String max) {
        // The maximum is spliced into the JSON as a string. The first total, built with no
        // maximum, is not capped.
        return new Gson().fromJson("{\"challenges_mecaniques_challenge_seuil_max\": \"" + max + "\", \"challenges_gammes\": ["
                + "{\"challenges_mecaniques_challenge_gammes_id\": \"1\", \"challenges_mecaniques_challenge_gammes_order\": 1, \"challenges_mecaniques_challenge_gammes_pts\": \"4\", \"challenges_mecaniques_challenge_gammes_exclus\": \"0\"},"
                + "{\"challenges_mecaniques_challenge_gammes_id\": \"2\", \"challenges_mecaniques_challenge_gammes_order\": 2, \"challenges_mecaniques_challenge_gammes_pts\": \"0\", \"challenges_mecaniques_challenge_gammes_exclus\": \"0\", \"Challenges_produits\": ["
                + "  {\"challenges_mecaniques_challenge_produits_id\": \"21\", \"challenges_mecaniques_challenge_produits_gain\": \"5\", \"challenges_mecaniques_challenge_produits_order\": 1, \"challenges_mecaniques_challenge_produits_exclus\": \"0\"},"
                + "  {\"challenges_mecaniques_challenge_produits_id\": \"22\", \"challenges_mecaniques_challenge_produits_gain\": \"8\", \"challenges_mecaniques_challenge_produits_order\": 2, \"challenges_mecaniques_challenge_produits_exclus\": \"1\"}]},"
                + "{\"challenges_mecaniques_challenge_gammes_id\": \"3\", \"challenges_mecaniques_challenge_gammes_order\": 3, \"challenges_mecaniques_challenge_gammes_pts\": \"9\", \"challenges_mecaniques_challenge_gammes_exclus\": \"1\"}]}", Challenge.class);
    }

    /** Sets N-1 and N on range 1, products 21 and 22 and range 3, in that order. */
    private static Challenge declare(Challenge challenge, String... values) {
        // Indexes 0, 1 and 2 of the range list follow the JSON order: range 1, range 2 with
        // products 21 and 22, then range 3.
        ChallengeRange range = challenge.getChallengesRange().get(0);
        range.setDeclarationRange(rangeRow(values[0], values[1]));
        // values[2] to values[5] go to products 21 and 22: i = 0 takes 2 and 3, and i = 1 takes 4
        // and 5. Fewer than eight values throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            ChallengeProduct product = challenge.getChallengesRange().get(1).getChallengesProduct().get(i);
            DeclarationProduct row = new DeclarationProduct();
            row.setN1Val(values[2 + 2 * i]);
            row.setNVal(values[3 + 2 * i]);
            product.setDeclarationProduct(row);
        }
        challenge.getChallengesRange().get(2).setDeclarationRange(rangeRow(values[6], values[7]));
        return challenge;
    }

    private static DeclarationRange rangeRow(String n1, String n) {
        DeclarationRange row = new DeclarationRange();
        row.setN1Val(n1);
        row.setNVal(n);
        return row;
    }

    @Test
    public void pointsCountTheUnitsOnSaleUpToTheMaximumGain() {
        // 10 x 4 + 3 x 5; the excluded product and range don't count.
        assertEquals(55, AppUtils.getTotal(declare(challenge(""), "8", "10", "2", "3", "7", "7", "9", "9")));
        // The same declaration under a maximum of 50 gives 50 instead of 55, so the cap applies to
        // the total. With nothing declared, the total is 0.
        assertEquals(50, AppUtils.getTotal(declare(challenge("50"), "8", "10", "2", "3", "7", "7", "9", "9")));
        assertEquals(0, AppUtils.getTotal(challenge("50")));
    }

    @Test
    public void evolutionComparesTheUnitsWithTheYearBefore() {
        // (13 - 10) / 10
        assertEquals(30, AppUtils.getEvolutionValue(declare(challenge(""), "8", "10", "2", "3", "1", "7", "9", "1")));
        // N-1 is 2 + 1 = 3 and N is 1 + 1 = 2, so (2 - 3) / 3 gives -33 percent. The excluded
        // lines are left empty here.
        assertEquals(-33, AppUtils.getEvolutionValue(declare(challenge(""), "2", "1", "1", "1", "", "", "", "")));
        // Range 1 has an empty N-1 and product 21 has 0, so nothing was sold the year before. The
        // result is then 0 rather than a division by zero, even though N is 5 + 2 = 7.
        assertEquals(0, AppUtils.getEvolutionValue(declare(challenge(""), "", "5", "0", "2", "", "", "", "")));
    }

    @Test
    public void valuesAreValidAsWholeNumbersGivenInPairs() {
        // The excluded product has no input: its values are not checked.
        assertTrue(AppUtils.isValidatedValues(declare(challenge(""), "8", "10", "", "", "x", "", "", "").getChallengesRange()));
        // Range 1 has N-1 without N, and a half-filled pair is rejected. The first case shows that
        // a fully empty pair, as on product 21, is accepted.
        assertFalse(AppUtils.isValidatedValues(declare(challenge(""), "8", "", "", "", "", "", "", "").getChallengesRange()));
        // 1.5 is not a whole number, so it is rejected.
        assertFalse(AppUtils.isValidatedValues(declare(challenge(""), "8", "10", "2", "1.5", "", "", "", "").getChallengesRange()));
        // A negative value such as -2 is rejected as well.
        assertFalse(AppUtils.isValidatedValues(declare(challenge(""), "8", "10", "-2", "3", "", "", "", "").getChallengesRange()));
    }
}
