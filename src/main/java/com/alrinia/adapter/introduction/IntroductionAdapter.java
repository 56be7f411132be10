/*
 * Binds the pages of an introduction list in a RecyclerView from a list of strings whose size
 * picks the pages and their order. Two or three entries give jackpot and formation pages, with a
 * pharmacy page first for three, and five or six entries add challenge and status pages. Each
 * page's text is a resource label followed by its entry value: jackpot, pharmacy and formation
 * pages go through AppUtils.bindIntroductionItem, while challenge and status pages use the local
 * bindItem, which colors and bolds the value. In five- and six-entry lists the last entry is a
 * numeric user status code that getItemCount leaves out.
 */
package com.alrinia.adapter.introduction;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.adapter.holder.introduction.IntroductionViewHolder;
import com.alrinia.global.AppUtils;
import com.alrinia.global.CustomTypefaceSpan;
import com.alrinia.ui.activity.user.IntroductionActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class IntroductionAdapter extends RecyclerView.Adapter<IntroductionViewHolder> {

    /**
     * The empty list is only a default; the constructor replaces it with the caller's list, held
     * by reference.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private IntroductionActivity mActivity;
    private boolean mIsFaithful;

    /**
     * Each entry is the value for the page at the same index. Without fidelity the list has no
     * challenge entries, so it takes the 2- or 3-entry layout.
     */
    public IntroductionAdapter(IntroductionActivity activity, ArrayList<String> list, boolean isFaithful) {
        mActivity = activity;
        mList = list;
        mIsFaithful = isFaithful;
    }

    @NonNull
    @Override
    public IntroductionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_introduction, parent, false);
        return new IntroductionViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void onBindViewHolder(@NonNull IntroductionViewHolder holder, int position) {
        holder.getLinearLayout().setVisibility(View.GONE);

        // Faithful users reach the size-based layouts at any size, while without fidelity only
        // lists of up to three entries do. A size other than 2, 3, 5 or 6 matches no branch and
        // binds nothing, so a reused holder keeps its earlier text and icon.
        if (mIsFaithful || mList.size() <= 3) {
            // Two entries: jackpot, then formation, and goneVisibility is applied to the formation
            // page.
            if (mList.size() == 2) {
                switch (position) {
                    case 0:
                        bindJackpot(holder, position);
                        break;
                    case 1:
                        bindFormation(holder, position);
                        holder.goneVisibility();
                        break;
                }
            } else if (mList.size() == 3) {
                switch (position) {
                    case 0:
                        bindPharmacy(holder, position);
                        break;
                    case 1:
                        bindJackpot(holder, position);
                        break;
                    case 2:
                        bindFormation(holder, position);
                        break;
                }
            } else if (mList.size() == 5) {
                switch (position) {
                    case 0:
                        bindJackpot(holder, position);
                        break;
                    case 1:
                        bindChallenge(holder);
                        break;
                    case 2:
                        bindStatus(holder);
                        bindUserStatus(holder);
                        break;
                    case 3:
                        bindFormation(holder, position);
                        break;

                }
            } else if (mList.size() == 6) {
                switch (position) {
                    case 0:
                        bindPharmacy(holder, position);
                        break;
                    case 1:
                        bindJackpot(holder, position);
                        break;
                    case 2:
                        bindChallenge(holder);
                        break;
                    case 3:
                        bindStatus(holder);
                        bindUserStatus(holder);
                        break;
                    case 4:
                        bindFormation(holder, position);
                        break;
                }
            }
        } else {
            // Not reached by the lists UserInfo.getListInfo gives.
            bindFormation(holder, 0);
            holder.goneVisibility();
        }

    }

    /**
     * Appends the entry value to the jackpot label and passes it, with the position, color, icon
     * and whole list, to AppUtils.bindIntroductionItem.
     */
    private void bindJackpot(IntroductionViewHolder holder, int position) {
        String txt = AppUtils.append(
                holder.itemView.getContext().getResources().getString(R.string.intro_jackpot),
                mList.get(position));

        AppUtils.bindIntroductionItem(position, txt, R.color.intro_jackpot, R.drawable.ic_pharmacie2, holder.getTextViewContent(), holder.getImageViewIcon(), mList);
    }

    private void bindPharmacy(IntroductionViewHolder holder, int position) {
        String txt = AppUtils.append(
                holder.itemView.getContext().getResources().getString(R.string.intro_pharmacy),
                mList.get(position));

        AppUtils.bindIntroductionItem(position, txt, R.color.intro_pharmacy, R.drawable.ic_pharmacie1, holder.getTextViewContent(), holder.getImageViewIcon(), mList);
    }

    private void bindFormation(IntroductionViewHolder holder, int position) {
        final String space = " ";
        String txtFormation = holder.itemView.getResources().getText(R.string.formations).toString();

        // Drops the last character of the intro_formations label before the space is added back;
        // the label must not be empty, or substring throws.
        String first = holder.itemView.getContext().getResources().getString(R.string.intro_formations).substring(0, holder.itemView.getContext().getResources().getString(R.string.intro_formations).length() - 1);
        // The entry must hold a decimal integer or parseInt throws NumberFormatException.
        // MessageFormat then applies the default locale's number format, so 1500 shows as 1,500
        // under an English locale.
        String second = MessageFormat.format(txtFormation, Integer.parseInt(mList.get(position)));

        String txt = first + space + second;
        AppUtils.bindIntroductionItem(position, txt, R.color.intro_part, R.drawable.ic_formation, holder.getTextViewContent(), holder.getImageViewIcon(), mList);
    }

    private void bindStatusRefused(IntroductionViewHolder holder) {
        bindStatus(holder.getTextViewStatus(), R.string.challenge_status_refused, mActivity.getResources().getColor(R.color.color_status_red), holder.getImageViewStatus(), R.drawable.ic_status_refused);
    }

    private void bindStatusValidated(IntroductionViewHolder holder) {
        bindStatus(holder.getTextViewStatus(), R.string.challenge_status_validated, mActivity.getResources().getColor(R.color.color_status_green), holder.getImageViewStatus(), R.drawable.ic_status_validated);
    }

    private void bindStatusWaiting(IntroductionViewHolder holder) {
        bindStatus(holder.getTextViewStatus(), R.string.challenge_status_waiting, mActivity.getResources().getColor(R.color.color_status_yellow), holder.getImageViewStatus(), R.drawable.ic_status_waiting);
    }

    private void bindStatusTodo(IntroductionViewHolder holder) {
        bindStatus(holder.getTextViewStatus(), R.string.challenge_status_todo, mActivity.getResources().getColor(R.color.color_status_gray), holder.getImageViewStatus(), R.drawable.ic_status_todo);
    }

    private void bindStatus(IntroductionViewHolder holder) {
        // Two before the item count is the status page's entry in both the five- and six-entry
        // layouts.
        String txt = AppUtils.append(
                mActivity.getResources().getString(R.string.intro_status),
                mList.get(getItemCount() - 2));

        bindItem(getItemCount() - 2, txt, R.color.color_txt_intro_status, R.drawable.ic_status, holder.getTextViewContent(), holder.getImageViewIcon());

    }

    private void bindChallenge(IntroductionViewHolder holder) {
        String txt = AppUtils.append(
                mActivity.getResources().getString(R.string.intro_challenge),
                mList.get(getItemCount() - 3));

        bindItem(getItemCount() - 3, txt, R.color.color_txt_intro_challenge, R.drawable.ic_challenge, holder.getTextViewContent(), holder.getImageViewIcon());

    }

    /**
     * Used by the status badge helpers; colorStatus is an already-resolved color value, not a
     * resource id.
     */
    private void bindStatus(TextView textViewStatus, int textStatus, int colorStatus, ImageView imageViewStatus, int imageStatus) {
        textViewStatus.setText(textStatus);
        imageViewStatus.setImageResource(imageStatus);
        textViewStatus.setTextColor(colorStatus);
    }

    private void bindUserStatus(IntroductionViewHolder holder) {
        // Made visible on every status bind. onBindViewHolder hides it again for other pages.
        holder.getLinearLayout().setVisibility(View.VISIBLE);

        // The user status is the last entry of the list, hidden from the item count
        final int userStatus = Integer.parseInt(mList.get(getItemCount()));
        // Codes 0, 1 and 2 map to waiting, validated and refused. Any other code sets no badge, so
        // a reused holder shows its earlier badge text and icon, and a non-numeric entry makes
        // parseInt throw.
        switch (userStatus) {
            case 0:
                bindStatusWaiting(holder);
                break;
            case 1:
                bindStatusValidated(holder);
                break;
            case 2:
                bindStatusRefused(holder);
                break;
        }

    }

    /**
     * Colors the first occurrence of the entry value inside txt, using the color resource passed
     * as the third argument, and sets the app's bold typeface on it. The value must occur in txt,
     * since indexOf returns -1 otherwise and setSpan rejects a negative start. If the label text
     * itself contains the value's characters earlier, that earlier match is the one styled.
     */
    private void bindItem(int itemCount, String txt, int activity, int icon, TextView textViewContent, ImageView imageViewIcon) {
        SpannableStringBuilder spannableStringBuilderJackpot = new SpannableStringBuilder(txt);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mActivity.getResources().getColor(activity));
        Typeface font = AlriniaApplication.getInstance().getFont().getFuturaBold();

        spannableStringBuilderJackpot.setSpan(foregroundColorSpan, txt.indexOf(mList.get(itemCount)), txt.indexOf(mList.get(itemCount)) + mList.get(itemCount).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableStringBuilderJackpot.setSpan(
                new CustomTypefaceSpan(font),
                txt.indexOf(mList.get(itemCount)),
                txt.indexOf(mList.get(itemCount)) + mList.get(itemCount).length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textViewContent.setText(spannableStringBuilderJackpot);

        imageViewIcon.setImageResource(icon);
    }

    @Override
    public int getItemCount() {
        // Five- and six-entry lists end with the user status code, which is not a page, so one is
        // subtracted: 6 entries give 5 pages. Every other size shows one page per entry.
        return mList.size() == 6 || mList.size() == 5 ? mList.size() - 1 : mList.size();
    }

}
