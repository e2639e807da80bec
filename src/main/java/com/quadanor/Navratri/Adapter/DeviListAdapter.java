/*
 * Binds a list of DeviListModel entries to cards in a RecyclerView, where the position decides
 * both the look of a card and what a tap does. Positions 9 to 12 show fixed icons and open store
 * listings. Every other position shows a numbered day label, and a tap on it saves the entry's id
 * and name through MyPreference before replacing the host activity with DeviHomeActivity. The host
 * must be an Activity, not just a Context, because a tap calls its overridePendingTransition and
 * finish.
 */
package com.quadanor.Navratri.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadanor.Navratri.Activity.DeviHomeActivity;
import com.quadanor.Navratri.Database.MyPreference;
import com.quadanor.Navratri.Models.DeviListModel;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

import java.util.List;

public class DeviListAdapter extends RecyclerView.Adapter<DeviListAdapter.MyViewHolder> {

    private List<DeviListModel> deviList;
    /**
     * Kept as an Activity so that a tap can change the transition and finish the host screen.
     */
    private Activity mContext;
    CustomFont customFont;
    /**
     * Reassigned on every bind, and a tap uses whichever instance the field holds at that moment.
     */
    private MyPreference myPreference;

    /**
     * Holds the card's child views, looked up once per inflated row so that binding skips repeated
     * searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDeviName, tvDeviColor, tvDeviOther, tvDate, tvNavratriDay, tvMonth, tvDay;
        public ImageView imgDevi;


        public MyViewHolder(View view) {
            super(view);

            imgDevi = view.findViewById(R.id.imgDevi);
            tvDeviName = view.findViewById(R.id.tvDeviName);
            tvDeviColor = view.findViewById(R.id.tvDeviColor);
            tvDeviOther = view.findViewById(R.id.tvDeviOther);
            tvDate = view.findViewById(R.id.tvDate);
            tvNavratriDay = view.findViewById(R.id.tvNavratriDay);
            tvMonth = view.findViewById(R.id.tvMonth);
            tvDay = view.findViewById(R.id.tvDay);

        }
    }

    /**
     * Keeps a reference to the caller's list, which the adapter reads on every bind and every
     * count.
     */
    public DeviListAdapter(Activity context, List<DeviListModel> deviList) {
        this.mContext = context;
        this.deviList = deviList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_devi_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position is final so that the click listener below can read it, and it holds the value
        // from bind time.
        final DeviListModel devi = deviList.get(position);
        customFont = new CustomFont(mContext);
        myPreference=new MyPreference(mContext);

        // tvDeviOther is filled in below but stays invisible while still taking up its space.
        holder.tvDeviOther.setVisibility(View.INVISIBLE);

        holder.tvDeviName.setTypeface(customFont.setOpenSansBold());
        holder.tvDeviColor.setTypeface(customFont.setOpenSansRegular());
        holder.tvDeviOther.setTypeface(customFont.setOpenSansRegular());
        holder.tvDate.setTypeface(customFont.setOpenSansBold());
        holder.tvMonth.setTypeface(customFont.setOpenSansSemiBold());
        holder.tvDay.setTypeface(customFont.setOpenSansRegular());

        holder.tvDeviName.setText(devi.getDeviName());
        holder.tvDeviColor.setText("पसंदीदा रंग- " + devi.getDeviColor());
        holder.tvDeviOther.setText(devi.getDeviOther());
        holder.tvDate.setText(devi.getDeviDate());
        // The day number is one-based: position 0 shows day 1 and position 8 shows day 9.
        holder.tvNavratriDay.setText("नवरात्रि दिन " + (position + 1));
        holder.tvMonth.setText(devi.getDeviMonth());
        holder.tvDay.setText(devi.getDeviDay());

        // Every branch sets the visibility and the image explicitly because holders are recycled.
        // Without that, a row reused from positions 9 to 12 would keep its hidden day label. Every
        // branch hides the color line.
        if (position == 9) {
            holder.tvNavratriDay.setVisibility(View.GONE);
            holder.tvDeviColor.setVisibility(View.GONE);
            holder.imgDevi.setImageDrawable(mContext.getResources().getDrawable(R.drawable.das_icon));
        } else if (position == 10) {
            holder.tvNavratriDay.setVisibility(View.GONE);
            holder.tvDeviColor.setVisibility(View.GONE);
            holder.imgDevi.setImageDrawable(mContext.getResources().getDrawable(R.drawable.karwa_icon));
        } else if (position == 11) {
            holder.tvNavratriDay.setVisibility(View.GONE);
            holder.tvDeviColor.setVisibility(View.GONE);
            holder.imgDevi.setImageDrawable(mContext.getResources().getDrawable(R.drawable.diwali_icon));
        } else if (position == 12) {
            holder.tvNavratriDay.setVisibility(View.GONE);
            holder.tvDeviColor.setVisibility(View.GONE);
            holder.imgDevi.setImageDrawable(mContext.getResources().getDrawable(R.drawable.laxmi_mata));
        } else {
            holder.tvNavratriDay.setVisibility(View.VISIBLE);
            holder.tvDeviColor.setVisibility(View.GONE);
            holder.imgDevi.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.kalash));
        }

        // The listener captures this bind's position and entry, and a new listener replaces it
        // each time the holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items 9-12 open other apps in the store, falling back to the web page.
                if (position == 9) {
                    try {
                        // Only ActivityNotFoundException leads to the web page; any other
                        // exception from this first attempt is caught and ignored.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.quadanor.Dussehra")));
                    } catch (ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.quadanor.Dussehra")));
                    } catch (Exception e) {
                    }
                } else if (position == 10) {

                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.mobileappsworld.karwachauthVrat")));
                    } catch (ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.mobileappsworld.karwachauthVrat")));
                    } catch (Exception e) {
                    }
                } else if (position == 11) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.quadanor.Diwali")));
                    } catch (ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.quadanor.Diwali")));
                    } catch (Exception e) {
                    }
                } else if (position == 12) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.mobileappsworld.lakshmiaarti")));
                    } catch (ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.mobileappsworld.lakshmiaarti&hl=en_US")));
                    } catch (Exception e) {
                    }
                } else {


                    // The next screen is started with no extras, so the chosen entry travels only
                    // through these preference keys, which are committed before the start.
                    myPreference.saveStringInPreference("DEVI_ID", "" + devi.getId());
                    myPreference.saveStringInPreference("DEVI_NAME", devi.getDeviName());
                    myPreference.commitPreference();

                    Intent intent = new Intent(mContext, DeviHomeActivity.class);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(0, 0);
                    // Finishing the host removes the list screen from the back stack.
                    mContext.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the caller's list at call time; later changes to the list appear
        // only after the adapter is notified.
        return deviList.size();
    }
}
