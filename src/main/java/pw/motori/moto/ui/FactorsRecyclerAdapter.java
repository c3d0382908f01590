/*
 * Binds each Factor to a list row. For every row it picks the highlight or plain background by
 * comparing against selectedPosition, chooses the plan icon from the plan id, sets a paid or
 * pending badge, and fills the currency, title and price text. selectedPosition starts at 0, so
 * the first row is highlighted before any tap. A tap stores the new position, rebinds every row
 * and then calls factorClickListener with that position and the what flag.
 */
package pw.motori.moto.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import pw.motori.moto.ItemFactor_OnClick;
import pw.motori.moto.R;
import pw.motori.moto.model.Factor;

/**
 * Lists Factor items, keeps exactly one row highlighted and passes the tapped position to
 * factorClickListener.
 */
public class FactorsRecyclerAdapter extends RecyclerView.Adapter<FactorsRecyclerAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor; getItemCount reads its current size on each call.
     */
    private final ArrayList<Factor> factorsList;
    private final Context context;

    /**
     * Public and assigned by the owner; it must be set before the first tap, because the click
     * handler calls it without a null check.
     */
    public ItemFactor_OnClick factorClickListener;

    public FactorsRecyclerAdapter(Context context, ArrayList<Factor> factorsList) {
        this.context = context;
        this.factorsList = factorsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_factors,parent,false);
        return new FactorsRecyclerAdapter.ViewHolder(view);
    }
    /**
     * Row position that gets the highlight background. With an empty list, no row ever matches.
     */
    private int selectedPosition = 0;
    private boolean what = false;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FactorsRecyclerAdapter.ViewHolder holder, int position) {
        final Factor factor = factorsList.get(position);

        if (selectedPosition == position) {
            holder.sectionItemsFactors.setBackgroundResource(R.drawable.bg_items_factors_enable);
        } else {
            holder.sectionItemsFactors.setBackgroundResource(R.drawable.bg_items_factors);
        }

        // Plan ids "1" to "4" map to the four plan icons. Any other id sets no image, so a
        // recycled holder keeps the icon from the row it showed before.
        boolean withOne = Objects.equals(factor.getPlanId(), "1");
        if (withOne) {
            holder.icPlans.setImageResource(R.drawable.six_month);
        } else {
            boolean withTwo = Objects.equals(factor.getPlanId(), "2");
            if (withTwo) {
                holder.icPlans.setImageResource(R.drawable.one_year);
            } else {
                boolean withThree = Objects.equals(factor.getPlanId(), "3");
                if (withThree) {
                    holder.icPlans.setImageResource(R.drawable.two_year);
                } else {
                    boolean withFour = Objects.equals(factor.getPlanId(), "4");
                    if (withFour) {
                        holder.icPlans.setImageResource(R.drawable.three_year);
                    }
                }
            }
        }

        // Status "1" means paid; any other value, including null (Objects.equals handles null),
        // shows pending.
        boolean paid = Objects.equals(factor.getStatus(), "1");
        if (paid) {
            holder.txtStatus.setText(R.string.label_paid);
            holder.txtStatus.setBackgroundResource(R.drawable.bg_sell_frame_premium_paid);
        } else {
            holder.txtStatus.setText(R.string.label_pending);
            holder.txtStatus.setBackgroundResource(R.drawable.bg_sell_frame_premium);
        }

        holder.txtCurrency.setText(factor.getCurrency());
        holder.txtTitle.setText(factor.getTitle());
        // The dollar sign is added in code regardless of the currency text; a price of 9.99 shows
        // as $9.99.
        holder.txtPrice.setText("$" + factor.getPrice());

        // The lambda captures the position from this bind. notifyDataSetChanged rebinds all rows,
        // so both the old and the new highlighted rows redraw before the listener runs.
        holder.itemFactor.setOnClickListener(view -> {
            selectedPosition = position;
            notifyDataSetChanged();
            factorClickListener.factorItemOnClick(selectedPosition,what);
        });
    }

    @Override
    public int getItemCount() {
        return factorsList.size();
    }

    /**
     * Looks up the row views once per holder. sectionItemsFactors is searched inside itemFactor,
     * so it must be a descendant of that layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icPlans;

        TextView txtCurrency , txtTitle, txtPrice, txtStatus;

        RelativeLayout itemFactor;

        RelativeLayout sectionItemsFactors;

        public ViewHolder(View itemView) {
            super(itemView);
            icPlans = itemView.findViewById(R.id.ic_plans_r_factors);

            txtCurrency = itemView.findViewById(R.id.txt_plans_currency_r_factors);
            txtTitle = itemView.findViewById(R.id.txt_title_plans_r_factors);
            txtPrice = itemView.findViewById(R.id.txt_price_plans_r_factors);
            txtStatus = itemView.findViewById(R.id.txt_status_plans_r_factors);

            itemFactor = itemView.findViewById(R.id.item_bg_factors);
            sectionItemsFactors = itemFactor.findViewById(R.id.first_section_r_factors);
        }
    }
}
