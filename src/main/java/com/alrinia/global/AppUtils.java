package com.alrinia.global;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.data.model.point.Point;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.home.ProductRange;
import com.alrinia.data.model.product.home.ProductSubRange;
import com.alrinia.ui.fragment.BaseFragment;

import java.net.URLConnection;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: tracking, navigation, text and date formats, links, files,
 * the challenge declaration rules and the expandable list data.
 */
public class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();

    private static final String STORE_URL = "market://details?id=";
    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";
    private static final String FORMATION_DATE_FORMAT = "dd/MM/yyyy";
    private static final int BADGE_NAME_MAX_LENGTH = 20;
    private static final String ELLIPSIS = "...";

    /**
     * YouTube links: youtu.be/ID, watch?v=ID, embed/ID, v/ID and shorts/ID.
     */
    private static final Pattern YOUTUBE_ID_PATTERN = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]+)");

    /*
     * Tracking
     * */
    public static void callTracker(Context context, String screen) {
        DebugLog.d(TAG, "tracking screen: " + screen);
    }

    public static void callTrackerEvent(String event) {
        DebugLog.d(TAG, "tracking event: " + event);
    }

    /*
     * Network and navigation
     * */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens the app's store page, in the store app when there is one, else in the browser.
     */
    public static void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName)));
        } catch (ActivityNotFoundException e) {
            showLinkOnWeb(STORE_WEB_URL + packageName, activity);
        }
    }

    public static void sendEmail(String[] emails, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.e(TAG, e.toString());
        }
    }

    public static void showLinkOnWeb(String link, Activity activity) {
        showLinkOnWeb((Context) activity, link);
    }

    /**
     * An empty link does nothing. Outside an activity the browser starts in a new task.
     */
    public static void showLinkOnWeb(Context context, String link) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.e(TAG, e.toString());
        }
    }

    /**
     * Hands the file to the system download manager, into the app's download folder, with a
     * notification when done.
     */
    public static void downloadFile(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String fileName = URLUtil.guessFileName(url, null, getMimeType(uri));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }

    public static void showSoftKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /*
     * Fragments
     * */

    /**
     * Shows a new fragmentClass in R.id.container. Its ANIMATION_ORDER_KEY is the stack depth it
     * lands on, so a pushed fragment is drawn above the one it slides over.
     */
    public static void replaceFragment(Class fragmentClass, Bundle args, Boolean addToStack, FragmentManager fragmentManager, FragmentTransaction fragmentTransaction, int backStackCount) {
        Fragment fragment;
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            DebugLog.e(TAG, e.toString());
            return;
        }
        Bundle arguments = (args != null) ? new Bundle(args) : new Bundle();
        arguments.putInt(BaseFragment.ANIMATION_ORDER_KEY, backStackCount + 1);
        fragment.setArguments(arguments);

        if (addToStack) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.non, R.anim.non, R.anim.slide_out_right);
            fragmentTransaction.addToBackStack(fragmentClass.getName());
        }
        fragmentTransaction.replace(R.id.container, fragment, fragmentClass.getName());
        fragmentTransaction.commit();
    }

    /*
     * Text and dates
     * */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static String capitalizeFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * Month names come out in lower case in French ("12 janvier 2018"); this capitalizes every
     * month name or abbreviation ("janv.") in the text, in the app's date locale.
     */
    public static String capitalizeFirstLetterInMonth(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(getDateLocale());
        List<String> months = new ArrayList<>();
        for (String month : symbols.getMonths()) {
            if (!TextUtils.isEmpty(month)) {
                months.add(month.toLowerCase());
            }
        }
        StringBuilder builder = new StringBuilder(text);
        int index = 0;
        while (index < builder.length()) {
            if (!Character.isLetter(builder.charAt(index))) {
                index++;
                continue;
            }
            int end = index;
            while (end < builder.length() && Character.isLetter(builder.charAt(end))) {
                end++;
            }
            if (isMonthName(builder.substring(index, end), months)) {
                builder.setCharAt(index, Character.toUpperCase(builder.charAt(index)));
            }
            index = end;
        }
        return builder.toString();
    }

    private static boolean isMonthName(String word, List<String> months) {
        // An abbreviation keeps at least three letters of the month ("fév", "sept").
        if (word.length() < 3 && !months.contains(word)) {
            return false;
        }
        for (String month : months) {
            if (month.startsWith(word)) {
                return true;
            }
        }
        return false;
    }

    private static Locale getDateLocale() {
        AlriniaApplication application = AlriniaApplication.getInstance();
        return (application != null) ? new Locale(application.getString(R.string.local)) : Locale.FRENCH;
    }

    /**
     * Joins an introduction prefix and its value with one space.
     */
    public static String append(String first, String second) {
        return String.format("%s %s", first, second);
    }

    /**
     * True for a "yyyy-MM-dd" date (time part allowed) that is today or later.
     */
    public static boolean isValidDate(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return !parsed.before(today.getTime());
    }

    /**
     * "2018-05-31" gives "31/05/2018"; an unreadable date gives "".
     */
    public static String getFormationDate(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return "";
        }
        return new SimpleDateFormat(FORMATION_DATE_FORMAT, Locale.FRENCH).format(parsed);
    }

    private static Date parseDate(String date) {
        if (TextUtils.isEmpty(date) || date.length() < Constants.dateInPutFormat.length()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(Constants.dateInPutFormat, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(date.substring(0, Constants.dateInPutFormat.length()));
        } catch (ParseException e) {
            DebugLog.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * The level line of the formation screen (finished false) or of the finished-level dialog
     * (finished true), with the level number in bold.
     */
    public static SpannableStringBuilder getLevelFormat(int level, Context context, boolean finished) {
        String value = String.valueOf(level);
        String text = context.getString(finished ? R.string.level_finished : R.string.level_current, level);
        return boldValue(text, value);
    }

    /**
     * Badge names longer than the badge cell are cut after the last whole word that fits, with an
     * ellipsis.
     */
    public static String cuttingString(String name, Context context) {
        if (name == null || name.length() <= BADGE_NAME_MAX_LENGTH) {
            return name;
        }
        String cut = name.substring(0, BADGE_NAME_MAX_LENGTH);
        int lastSpace = cut.lastIndexOf(' ');
        if (lastSpace > 0) {
            cut = cut.substring(0, lastSpace);
        }
        return cut.trim() + ELLIPSIS;
    }

    /**
     * French numbers in pairs: "0612345678" gives "06 12 34 56 78". Other numbers stay as given.
     */
    public static String phoneFormat(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[\\s.\\-]", "");
        if (digits.length() != 10 || !TextUtils.isDigitsOnly(digits)) {
            return phone;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 2) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(digits, i, i + 2);
        }
        return builder.toString();
    }

    /**
     * Background fading from white at the top to a light tint of the range color at the bottom.
     */
    public static void gradientColor(View view, int color) {
        int tint = Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color));
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.WHITE, tint});
        view.setBackground(gradientDrawable);
    }

    /*
     * Links and files
     * */

    /**
     * The video id of a YouTube link; anything else (a bare id) comes back unchanged.
     */
    public static String getIDFromURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Matcher matcher = YOUTUBE_ID_PATTERN.matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }

    /**
     * ".../produits/detail/123?x=1" gives "123"; a link without that path gives "".
     */
    public static String getIdFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.indexOf(Constants.Link.PRODUCTS_DETAIL);
        if (index < 0) {
            return "";
        }
        String id = url.substring(index + Constants.Link.PRODUCTS_DETAIL.length());
        for (char separator : new char[]{'/', '?', '#', '&'}) {
            int end = id.indexOf(separator);
            if (end >= 0) {
                id = id.substring(0, end);
            }
        }
        return id;
    }

    /**
     * A content Uri asks its provider; any other Uri is typed by its file extension.
     */
    public static String getMimeType(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            AlriniaApplication application = AlriniaApplication.getInstance();
            String type = (application != null) ? application.getContentResolver().getType(uri) : null;
            if (type != null) {
                return type;
            }
        }
        String path = (uri.getPath() != null) ? uri.getPath() : uri.toString();
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return null;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.ENGLISH);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName("file." + extension);
        }
        return type;
    }

    /**
     * The display name a content provider gives, else the last segment of the Uri.
     */
    public static String getFileName(Uri uri) {
        String fileName = null;
        AlriniaApplication application = AlriniaApplication.getInstance();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && application != null) {
            Cursor cursor = null;
            try {
                cursor = application.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        fileName = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                DebugLog.e(TAG, e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = uri.getLastPathSegment();
        }
        return fileName;
    }

    /*
     * Introduction
     * */

    /**
     * Sets the text with the list entry at position colored and in bold Futura, and the icon.
     */
    public static void bindIntroductionItem(int position, String txt, int color, int icon, TextView textViewContent, ImageView imageViewIcon, List<String> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder(txt);
        String value = list.get(position);
        int start = (value != null) ? txt.indexOf(value) : -1;
        if (start >= 0) {
            int end = start + value.length();
            builder.setSpan(new ForegroundColorSpan(textViewContent.getResources().getColor(color)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            Typeface font = AlriniaApplication.getInstance().getFont().getFuturaBold();
            builder.setSpan(new CustomTypefaceSpan(font), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textViewContent.setText(builder);
        imageViewIcon.setImageResource(icon);
    }

    /*
     * Challenges
     * */

    /**
     * The declared rows of a challenge, as they are sent: each range not excluded, by its own
     * values when it has no products, else by its products not excluded. Each row is {N, N-1,
     * points per unit}; empty values count as 0.
     */
    private static List<double[]> getDeclaredRows(Challenge challenge) {
        List<double[]> rows = new ArrayList<>();
        for (ChallengeRange range : challenge.getChallengesRange()) {
            if (!Constants.Challenge.TO_SALE.equals(range.getChallengeMechanicalRangeExcluded())) {
                continue;
            }
            if (range.getChallengesProduct().isEmpty()) {
                if (range.getDeclarationRange() != null) {
                    rows.add(new double[]{toNumber(range.getDeclarationRange().getNVal()),
                            toNumber(range.getDeclarationRange().getN1Val()),
                            toNumber(range.getChallengeMechanicalRangePts())});
                }
            } else {
                for (ChallengeProduct product : range.getChallengesProduct()) {
                    if (Constants.Challenge.TO_SALE.equals(product.getChallengesMechanicalProductExcluded()) && product.getDeclarationProduct() != null) {
                        rows.add(new double[]{toNumber(product.getDeclarationProduct().getNVal()),
                                toNumber(product.getDeclarationProduct().getN1Val()),
                                toNumber(product.getChallengesMechanicalProductGain())});
                    }
                }
            }
        }
        return rows;
    }

    private static double toNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Points won: units sold (N) times the points of each range or product, capped by the
     * challenge's maximum gain when it has one.
     */
    public static int getTotal(Challenge challenge) {
        double total = 0;
        for (double[] row : getDeclaredRows(challenge)) {
            total += row[0] * row[2];
        }
        double max = toNumber(challenge.getChallengeMechanicalThresholdMax());
        if (max > 0 && total > max) {
            total = max;
        }
        return (int) Math.floor(total);
    }

    /**
     * Evolution in percent of the units sold (N) against the year before (N-1), rounded; 0 while
     * nothing was sold the year before.
     */
    public static int getEvolutionValue(Challenge challenge) {
        double n = 0;
        double n1 = 0;
        for (double[] row : getDeclaredRows(challenge)) {
            n += row[0];
            n1 += row[1];
        }
        if (n1 <= 0) {
            return 0;
        }
        return (int) Math.round((n - n1) * 100 / n1);
    }

    /**
     * Every entered value is a whole number, and a row gives both its N and N-1 values or neither.
     */
    public static boolean isValidatedValues(List<ChallengeRange> list) {
        for (ChallengeRange range : list) {
            List<ChallengeProduct> products = new ArrayList<>();
            for (ChallengeProduct product : range.getChallengesProduct()) {
                if (Constants.Challenge.TO_SALE.equals(product.getChallengesMechanicalProductExcluded())) {
                    products.add(product);
                }
            }
            if (products.isEmpty()) {
                if (range.getDeclarationRange() != null
                        && !isValidRow(range.getDeclarationRange().getNVal(), range.getDeclarationRange().getN1Val())) {
                    return false;
                }
            } else {
                for (ChallengeProduct product : products) {
                    if (product.getDeclarationProduct() != null
                            && !isValidRow(product.getDeclarationProduct().getNVal(), product.getDeclarationProduct().getN1Val())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static boolean isValidRow(String nValue, String n1Value) {
        if (TextUtils.isEmpty(nValue) != TextUtils.isEmpty(n1Value)) {
            return false;
        }
        if (TextUtils.isEmpty(nValue)) {
            return true;
        }
        return TextUtils.isDigitsOnly(nValue) && TextUtils.isDigitsOnly(n1Value);
    }

    /**
     * Declaration date line; mode is the declaration status (0 waiting, 1 validated, 2 refused).
     */
    public static CharSequence getDeclarationFormat(Context context, String date, int mode) {
        int format;
        switch (mode) {
            case Constants.Challenge.VALIDATED_MODERATION:
                format = R.string.declaration_validated_date;
                break;
            case Constants.Challenge.REFUSED_MODERATION:
                format = R.string.declaration_refused_date;
                break;
            default:
                format = R.string.declaration_waiting_date;
                break;
        }
        return boldValue(context.getString(format, date), date);
    }

    /**
     * Status line; mode is the declaration status: 0 shows the given label, 1 the points won, 2
     * the reason of the refusal.
     */
    public static CharSequence getStatusFormat(Context context, String value, int mode) {
        switch (mode) {
            case Constants.Challenge.VALIDATED_MODERATION:
                return boldValue(context.getString(R.string.declaration_validated_status, value), value);
            case Constants.Challenge.REFUSED_MODERATION:
                return context.getString(R.string.declaration_refused_status, value);
            default:
                return value;
        }
    }

    /**
     * "title : value" with the value in bold; mode 1 is the evolution, 2 the points, 3 the number
     * of evidence files.
     */
    public static CharSequence getDeclarationFooterFormat(Context context, String value, int mode) {
        int title;
        switch (mode) {
            case 1:
                title = R.string.evolution_title;
                break;
            case 2:
                title = R.string.all_of_points;
                break;
            default:
                title = R.string.declaration_evidence_count;
                break;
        }
        return boldValue(String.format("%s : %s", context.getString(title), value), value);
    }

    private static SpannableStringBuilder boldValue(String text, String value) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = (value != null) ? text.lastIndexOf(value) : -1;
        if (start >= 0 && !value.isEmpty()) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /*
     * Lists (LinkedHashMap: the adapters read the groups by position)
     * */

    /**
     * Points history (with the points), then badges, then gifts.
     */
    public static HashMap<String, List<Point>> bindProfileList(Context context, List<Point> points) {
        LinkedHashMap<String, List<Point>> map = new LinkedHashMap<>();
        map.put(context.getString(R.string.profile_points_history), (points != null) ? points : new ArrayList<Point>());
        map.put(context.getString(R.string.profile_badges), new ArrayList<Point>());
        map.put(context.getString(R.string.profile_gifts), new ArrayList<Point>());
        return map;
    }

    /**
     * Without the loyalty program there are no points or gifts: badges only.
     */
    public static HashMap<String, List<Point>> bindProfileWithoutFaithfulList(Context context) {
        LinkedHashMap<String, List<Point>> map = new LinkedHashMap<>();
        map.put(context.getString(R.string.profile_badges), new ArrayList<Point>());
        return map;
    }

    /**
     * The pharmacy's operations history (with its points), then the points repartition.
     */
    public static HashMap<String, List<Point>> bindPharmacyList(Context context, List<Point> points) {
        LinkedHashMap<String, List<Point>> map = new LinkedHashMap<>();
        map.put(context.getString(R.string.pharmacy_operations_history), (points != null) ? points : new ArrayList<Point>());
        map.put(context.getString(R.string.pharmacy_repartition), new ArrayList<Point>());
        return map;
    }

    /**
     * A pharmacy without the loyalty program has no points to show or share: no groups.
     */
    public static HashMap<String, List<Point>> bindPharmacyWithoutFaithfulList() {
        return new LinkedHashMap<>();
    }

    /**
     * One group per product section that has content, in the order of the details screen; each
     * maps to the given categories.
     */
    public static HashMap<String, ArrayList<ProductCategory>> bindProductDetailsList(Context context, ArrayList<ProductCategory> productCategories) {
        LinkedHashMap<String, ArrayList<ProductCategory>> map = new LinkedHashMap<>();
        boolean indications = false;
        boolean advantages = false;
        boolean help = false;
        boolean related = false;
        boolean packaging = false;
        boolean specification = false;
        boolean form = false;
        for (ProductCategory productCategory : productCategories) {
            indications |= !TextUtils.isEmpty(productCategory.getProductIndications());
            advantages |= !TextUtils.isEmpty(productCategory.getProductAdvantages());
            help |= !TextUtils.isEmpty(productCategory.getProductUtilisationHelp());
            related |= hasRelatedProducts(productCategory);
            packaging |= !TextUtils.isEmpty(productCategory.getProductPackaging());
            specification |= !TextUtils.isEmpty(productCategory.getProductSpec());
            form |= !TextUtils.isEmpty(productCategory.getProductForm());
        }
        putSection(map, context.getString(R.string.indications), indications, productCategories);
        putSection(map, context.getString(R.string.advantages), advantages, productCategories);
        putSection(map, context.getString(R.string.help), help, productCategories);
        putSection(map, context.getString(R.string.related), related, productCategories);
        putSection(map, context.getString(R.string.packaging), packaging, productCategories);
        putSection(map, context.getString(R.string.specific), specification, productCategories);
        putSection(map, context.getString(R.string.form), form, productCategories);
        return map;
    }

    private static void putSection(HashMap<String, ArrayList<ProductCategory>> map, String title, boolean hasContent, ArrayList<ProductCategory> productCategories) {
        if (hasContent) {
            map.put(title, productCategories);
        }
    }

    private static boolean hasRelatedProducts(ProductCategory productCategory) {
        if (productCategory.getProductPhotos() == null || productCategory.getProductsRangeResponse() == null
                || productCategory.getProductsRangeResponse().getProductRangeList() == null) {
            return false;
        }
        for (ProductRange productRange : productCategory.getProductsRangeResponse().getProductRangeList()) {
            for (ProductSubRange productSubRange : productRange.getSubRange()) {
                if (productSubRange.getProducts() != null && !productSubRange.getProducts().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
