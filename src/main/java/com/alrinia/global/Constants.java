/*
 * Holds app-wide constants: API and web page URLs, the database name and version, animation
 * timings, and small code tables grouped by topic in nested classes. Some codes are Strings such
 * as "0" and "1" and others are ints, so a String code must be checked with equals. The same names
 * come back with different values in separate nested classes, so references must keep the nested
 * class name.
 */
package com.alrinia.global;

public class Constants {

    /*
     * API
     * */
    public static final String BASE_URL        = System.getProperty("alrinia.base_url", "https://portal.skincare-lab.example/ws/wsMobileAPI/");
    public static final String DEEP_LINK_BASE_URL = "https://portal.skincare-lab.example/";

    public static final String ENCODING        = "UTF-8";
    public static final String STATION_URL   = "http://www.spa-center.example/fr";

    public static final String CGU_URL     = "https://portal.skincare-lab.example/cgu_public/";
    public static final String FAQ_URL     = "https://portal.skincare-lab.example/faqhide/";
    public static final String MODALITY_WITHOUT_FIDELITY_URL = "https://portal.skincare-lab.example/modaliteshide/";
    public static final String MODALITY_WITH_FIDELITY_URL = "https://portal.skincare-lab.example/modalites_pointshide/";

    /*
     * DB
     * */
    public class DbConfig {
        /**
         * DbConfig is a non-static inner class, but its fields are compile-time constants, so
         * Constants.DbConfig.DB_NAME can be read without an instance.
         */
        public static final String DB_NAME = "alrinia_data";
        public static final int DB_VERSION = 2;
    }

    /*
     * Durées
     * */
    public static class Durations {

        public static final int SEARCH_ANIMATION_DURATION = 500;
        public static final int HIDE_SEARCH_ANIMATION_DURATION = 200;
    }

    /*
     * Actions
     * */
    public static class Actions {

        /**
         * Three consecutive indexes, 0 to 2, for the profile actions.
         */
        public static final int PROFILE_HISTORIC_ACTION = 0;
        public static final int PROFILE_BADGES_ACTION = 1;
        public static final int PROFILE_GIFTS_ACTION = 2;
    }

    public static final int ANIMATION_TIME = 300;
    public static final float CLICK_OPACITY = 0.75f;

    /*
     * Pharmacy Types
     * */
    public static class PharmacyType {

        /**
         * Codes stored as Strings, so compare them with equals, e.g. "1".equals(value).
         */
        public static final String WITHOUT_FAITHFUL = "0";
        public static final String WITH_FAITHFUL = "1";
    }

    /*
     * Points Type
     * */
    public static class PointsType {

        public static final int CHARGED_POINTS = 1;
        public static final int CREDIT_POINTS = 2;
    }

    /*
     * Profile Type
     * */
    public static class ProfileType {

        public static final int PROFILE = 0;
        public static final int PHARMACY = 1;
    }

    /*
     * Events
  */
    public class EventTypes {

        // Formation (demi-journée) 01
        public static final String HALF_DAY_OF_TRAINING_1 = "1";

        // Formation (demi-journée) 02
        public static final String HALF_DAY_OF_TRAINING_2 = "2";

        // Formation (soirée) 03
        public static final String TRAINING_EVENING = "3";
    }

    /*
     * User Type
     * */
    public static class UserType {

        /**
         * User type codes are the Strings "1" to "3", while IntroCaseUserType holds the ints 2 and
         * 3.
         */
        public static final String HOLDER = "1";
        public static final String WITHOUT_RIGHTS = "2";
        public static final String WITH_RIGHTS = "3";
    }

    /*
     * Navigation
     * */
    public static final String NAVIGATION_FROM_HOME = "navigation_from_home";

    /*
     * Product Help
     * */
    public static final String PRODUCT_HELP_DETAILS_KEY = "product_help_details_key";

    /*
   * One signal
   * */
    public static final String ONE_SIGNAL_KEY = "id";
    /**
     * Push payload keys; ONE_SIGNAL_KEY and EndpointInterceptor's ID_KEY are both "id" but are
     * separate constants.
     */
    public static final String ONE_SIGNAL_PUSH_TYPE = "type";
    public static final int ONE_SIGNAL_PUSH_TYPE_NEW_FORMATION = 1;
    public static final int ONE_SIGNAL_PUSH_TYPE_TAS = 8;

    public static class ProductType{

        public static final String PRODUCT_CATEGORY = "category";
        public static final String PRODUCT_RANGE = "range";
        public static final String PRODUCT = "product";

    }

    /*
   * Concours
   * */
    public class CONTEST_PHOTO {
        /* Photo : 0 = non téléchargée, 1 = en attente de validation, 2=refusée */
        public static final String ETAT_0 = "0";
        public static final String ETAT_1 = "1";
        public static final String ETAT_2 = "2";
    }


    public class CONTEST {
        //état du concours : 0 = inscrit, 1 = 1 photo téléchargée, 2 = 2 photos téléchargées
        public static final String ETAT_0 = "0";
        public static final String ETAT_1 = "1";
        public static final String ETAT_2 = "2";
    }


    public class Link{

        /**
         * Only PRODUCTS_DETAIL ends with a slash, so an id can be appended to it directly.
         */
        public static final String PRODUCTS_DETAIL = "produits/detail/";
        public static final String TRICKS = "astuces";
        public static final String FORMATIONS = "formations";
        public static final String LIBRARY = "bibliotheque";
    }

    /**
     * Status
     * */
    public class Status{

        public static final int WAITING = 0;
        public static final int VALIDATED = 1;
        public static final int REFUSED = 2;
        public static final int TODO = 3;
    }

    /**
     * Challenge
     * */
    public class Challenge{
        public static final String DEFAULT_N1_VALUE = "0";
        public static final String HELP_TYPE_EVENT = "2";
        public static final String HELP_TYPE_TRICK = "1";
        public static final String HELP_TYPE_PRODUCT = "0";
        public static final String EXCLUDED = "1";
        public static final String TO_SALE = "0";

        public static final String CHALLENGE_DECLARATION_KEY = "challenge_declaration_key";

        /**
         * Moderation states use 0, 1 and 2, the same values as Status.WAITING, VALIDATED and
         * REFUSED.
         */
        public static final int WAITING_MODERATION = 0;
        public static final int VALIDATED_MODERATION = 1;
        public static final int REFUSED_MODERATION = 2;

        /**
         * Sale phases run from 1 to 4. SALE here is 2, while ChallengeType.SALE is 0, so always
         * reference these through the enclosing class.
         */
        public static final int BEFORE_SALE = 1;
        public static final int SALE = 2;
        public static final int DECLARATION_TO_SALE = 3;
        public static final int EXPIRED = 4;

        /**
         * Wildcard MIME type that accepts any kind of file.
         */
        public static final String FILE_TYPE = "*/*";
        public static final String CHOOSE_FILE = "Choose a file";
    }

    /*
     * Challenge Type
     * */
    public class ChallengeType {

        public static final int SALE = 0;
        public static final int EXPIRED = 1;
    }

    /*
     * Declaration
     * */
    public class Declaration{
        public static final int EMPTY_DECLARATION = 0;
        public static final int FILLED_DECLARATION = 1;
    }

    /**
     * Pattern with a four-digit year, a two-digit month (MM, unlike mm for minutes) and a
     * two-digit day, joined by hyphens.
     */
    public static final String dateInPutFormat = "yyyy-MM-dd";

    /*
     * Formation Adapter
     */
    public class FormationStatus {
        public static final int NEW = 1;
        public static final int IN_PROGRESS = 2;
        public static final int VALIDATE = 3;
    }

    /*
     * Responses Type
     */
    public class Response {

        /**
         * A nested class named Response shares its simple name with okhttp3.Response, so a file
         * that imports both must qualify one of them.
         */
        public static final int EMAIL_ERROR = 2;
        public static final int PASSWORD_ERROR = 3;
    }

    /*
     * IntroCase
     */
    public class IntroCase {
        /**
         * Named aliases for the ints 0 to 4.
         */
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
    }

    /*
     * User type
     */
    public class IntroCaseUserType {
        public static final int SALARIED = 2;
        public static final int MANAGER = 3;
    }

    /**
     * Keys under which values are put and looked up; each key must match at both ends.
     */
    public static final String FILE_KEY = "file_key";
    public static final String OK_KEY = "ok_key";
    public static final int OK_KEY_NAVIGATION = 7777;

    public static final String TYPE_PNG = "image/png";
    public static final int MIN_FILES_SIZE = 2;
    public static final String PNG = "png";
    public static final String JPEG = "jpeg";
    public static final String JPG = "jpg";
    public static final String PDF = "pdf";
    /**
     * The choice codes skip 2: camera is 0, gallery is 1 and cancel is 3.
     */
    public static final int CAMERA_SELECTED = 0;
    public static final int GALLERY_SELECTED = 1;
    public static final int CANCEL_SELECTED = 3;
    public static final String IMAGE_NAME = "Image";

    public static final String MIME_TYPE = "text/html";

    /**
     * Minimum query length; with 3, a query such as "ab" is too short.
     */
    public static final int SEARCH_MIN_LENGTH = 3;

    /**
     * Four int codes that are not contiguous: 17, 18, 25 and 26.
     */
    public static final int VRP = 17;
    public static final int FORMER = 18;
    public static final int TITULAR = 25;
    public static final int EMPLOYEE = 26;
}
