/*
 * Names the tracked screens, each holding a path-like text that toString returns. Some paths nest
 * under a parent with a slash: operations gives "mon_profil/mes_points" and pharmacyRepartition
 * gives "ma_pharmacie/repartition".
 */
package com.alrinia.enumeration;

public enum Tracking {

    log("login"),
    forgetPassword("forgot-password"),
    home("home"),
    formations("formations"),
    tricks("astuces"),
    bib("bibliotheque"),
    product("produits"),
    news("actualites"),
    event("evenements"),
    gift("boutique"),
    cmd("commandes"),
    ticket("sav"),
    profile("mon_profil"),
    operations("mon_profil/mes_points"),
    badges("mon_profil/mes_badges"),
    pharmacy("ma_pharmacie"),
    pharmacySalaried("ma_pharmacie/salaries"),
    pharmacyRepartition("ma_pharmacie/repartition"),
    pharmacyOperationHistory("ma_pharmacie/operations"),
    contacts("mes_contacts"),
    modalitiesPoints("modalites_points"),
    modalities("modalites"),
    cgu("cgu"),
    faq("faq"),
    contact("contact"),
    pharmacyFile("bo_vp"),
    dashboard("tdb");

    /**
     * Not final, but only the constructor assigns it.
     */
    private String mTracking;

    Tracking(String value){
        mTracking = value;
    }

    @Override
    public String toString(){

        return mTracking;
    }

}
