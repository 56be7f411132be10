/*
 * Lists the server actions the app can request, each holding the text sent for it. toString
 * returns that text, which often differs from the constant's name: getUserTips gives
 * "getUserAstuces" and getGiftsInfo gives "getInfoCadeaux". name() still returns the Java name, so
 * code that builds requests must use toString or string concatenation, not name().
 */
package com.alrinia.enumeration;

public enum Action {

    // session
    getSessionToken("getSessionToken"),

    /* user tips */
    getUserTips("getUserAstuces"),
    getUserTipsSearch("getUserAstucesSearch"),

    /* user library */
    getUserLibrarySearch("getUserLibrarySearch"),
    getUserLibraries("getUserLibraries"),

    /* user profile */
    getUserPassword("getUserPassword"),
    getUserInfo("getUserInfo"),
    getUserPharmacyInfo("getUserPharmacieInfo"),
    getUserManager("getUserManager"),
    getUserPoints("getUserPoints"),
    getUserPointsPharmacy("getUserPointsPharma"),
    getUserBadges("getUserBadges"),

    /* user global data */
    getUserHome("getUserHome"),

    /* user formation */
    getUserFormations("getUserFormations"),
    /**
     * Sent as "getUserFormationQuiz"; the Java name does not match the text.
     */
    getUserFormationLevels("getUserFormationQuiz"),
    getUserConcoursPhotos("getUserConcoursPhotos"),
    getUserFormationParts("getUserFormationParts"),
    getUserFormationPartSupports("getUserFormationPartSupports"),
    editUserFormationPartSupport("editUserFormationPartSupport"),
    editUserFormationQuizResponse("editUserFormationQuizResponse"),
    getUserFormationQuizQuestions("getUserFormationQuizQuestions"),
    addUserFormationQuizTirage("addUserFormationQuizTirage"),

    /* user pharmacy */
    getUserRepartition("getUserRepartition"),
    editUserRepartition("editUserRepartition"),
    getContactInfo("getContactInfo"),
    addContact("addContact"),

    /* user gift */
    getGiftsInfo("getInfoCadeaux"),

    /* products */
    getProductsRangesList("getProductsGammesList"),
    getProductsRangesSearch("getProductsGammesSearch"),
    getProductsCategorySearch("getProductsCategoriesSearch"),
    getProducts("getProducts"),
    getProductsRange("getProductsGammes"),
    getProductsCategoriesList("getProductsCategoriesList"),
    getProductsCategories("getProductsCategories"),

    // user challenge
    getUserChallenges("getUserChallenges"),
    setUserChallengeResults("setUserChallengeResults"),

    // editer concours photo user
    editUserConcoursPhotosFile("editUserConcoursPhotosFile"),

    /* Retrofit App links */
    getProduct("getProduct"),                   // App links
    /**
     * getUserTip is sent as "getUserAstuce", the singular of the text used by getUserTips.
     */
    getUserTip("getUserAstuce"),                // App links
    getUserEvent("getUserEvent"),               // App links

    /* User employee */
    getUserTitularEmployee("getUserTitulaireSalarieDroits"),

    /* one click and get */
    getBkdoSsoLink("getBkdoSsoLink");

    /**
     * Final and set only by the constructor, so the text of each constant is fixed.
     */
    private final String text;

    Action(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
