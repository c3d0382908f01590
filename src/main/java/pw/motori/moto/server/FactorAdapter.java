/*
 * Shows a list of Factor records as rows in a RecyclerView and keeps one row highlighted as the
 * selection. onCreateViewHolder inflates each row and ViewHolder looks up its views once.
 * onBindViewHolder then fills in the plan icon, the paid or pending badge, currency, title and
 * price. A tap stores the row's position, rebinds every row so the highlight moves, and passes
 * that position to the public factorClickListener.
 */
package pw.motori.moto.server;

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

import pw.motori.moto.FactorClickListener;
import pw.motori.moto.R;
import pw.motori.moto.model.Factor;

public class FactorAdapter extends RecyclerView.Adapter<FactorAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Factor> factorsList;
    public static int DEFAULT_SPAN = 4;
    /**
     * -1 matches no adapter position, so no row is highlighted until the first tap.
     */
    private int selectedPosition = -1;
    /**
     * Set to false in the constructor and not changed anywhere in this class; it is handed
     * unchanged to the click listener.
     */
    private boolean what;

    public FactorAdapter(Context context, ArrayList<Factor> factorsList) {
        this.what = false;
        this.context = context;
        this.factorsList = factorsList;
    }

    @Override
    public int getItemCount() {
        return factorsList.size();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(@NonNull FactorAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Factor factor = this.factorsList.get(position);

        // The background is set in both branches because a recycled holder may still carry the
        // highlighted background from an earlier row.
        if (this.selectedPosition == position) {
            holder.sectionItemsFactors.setBackgroundResource(R.drawable.bg_items_factors_enable);
        } else {
            holder.sectionItemsFactors.setBackgroundResource(R.drawable.bg_items_factors);
        }

        // Objects.equals lets a null plan id fall through every branch without throwing. An id
        // outside "1" to "4" sets no image, so the holder keeps whatever icon it showed before.
        if (Objects.equals(factor.getPlanId(), "1")) {
            holder.icPlans.setImageResource(R.drawable.six_month);
        } else if (Objects.equals(factor.getPlanId(), "2")) {

            holder.icPlans.setImageResource(R.drawable.one_year);
        } else if (Objects.equals(factor.getPlanId(), "3")) {

            holder.icPlans.setImageResource(R.drawable.two_year);
        } else if (Objects.equals(factor.getPlanId(), "4")) {

            holder.icPlans.setImageResource(R.drawable.three_year);
        }
        // Only status "1" counts as paid. Any other value, including null, shows the pending label
        // and frame.
        if (Objects.equals(factor.getStatus(), "1")) {
            holder.txtStatus.setText(R.string.label_paid);
            holder.txtStatus.setBackgroundResource(R.drawable.bg_sell_frame_premium_paid);
        } else {
            holder.txtStatus.setText(R.string.label_pending);
            holder.txtStatus.setBackgroundResource(R.drawable.bg_sell_frame_premium);
        }
        holder.txtCurrency.setText(factor.getCurrency());
        holder.txtTitle.setText(factor.getTitle());
        // The price string is shown unchanged after a dollar sign, so a price of "9.99" shows as
        // "$9.99".
        holder.txtPrice.setText( "$" + factor.getPrice() );

        // position is captured at bind time. The full rebind repaints both the old and the new
        // highlighted row. factorClickListener must be set before the first click.
        holder.itemFactor.setOnClickListener(view -> {
            selectedPosition = position;
            notifyDataSetChanged();
            factorClickListener.factorItemOnClick(selectedPosition, what);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemFactor;
        public RelativeLayout sectionItemsFactors;
        public ImageView icPlans;
        public TextView txtCurrency;
        public TextView txtTitle;
        public TextView txtPrice;
        public TextView txtStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icPlans = itemView.findViewById(R.id.ic_plans_r_factors);
            this.txtCurrency = itemView.findViewById(R.id.txt_plans_currency_r_factors);
            this.txtTitle = itemView.findViewById(R.id.txt_title_plans_r_factors);
            this.txtPrice = itemView.findViewById(R.id.txt_price_plans_r_factors);
            this.txtStatus = itemView.findViewById(R.id.txt_status_plans_r_factors);

            this.itemFactor = itemView.findViewById(R.id.item_bg_factors);
            // This lookup searches inside itemFactor rather than itemView, so
            // first_section_r_factors must sit within item_bg_factors in the row layout, or the
            // field is null.
            this.sectionItemsFactors = itemFactor.findViewById(R.id.first_section_r_factors);
        }
    }

    @Override
    @NonNull
    public FactorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // applies the layout params from the parent.
        View v = LayoutInflater.from(context).inflate(R.layout.item_recycler_factors, parent, false);
        return new ViewHolder(v);
    }

    public FactorClickListener factorClickListener;
}
