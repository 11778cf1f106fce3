/*
 * Feeds a RecyclerView from a list of Benefit objects, inflating one data-bound item layout per
 * row and copying each benefit's icon, title and description into it. Each view holder keeps its
 * binding so onBindViewHolder can set views without looking them up again.
 */
package com.galtavik.happy.module.mine.prime;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.PrimeBenefitItemBinding;

import java.util.List;

public final class PrimeBenefitAdapter extends RecyclerView.Adapter {
    private List<Benefit> benefits;
    private Context context;

    public PrimeBenefitAdapter(List<Benefit> benefits, Context context) {
        this.benefits = benefits;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty rather than failing.
        return benefits == null ? 0 : benefits.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        PrimeBenefitItemBinding itemBinding = (PrimeBenefitItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.jq, parent, false);

        return new BenefitViewHolder(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BenefitViewHolder.
        BenefitViewHolder holder0 = (BenefitViewHolder) holder;
        Benefit benefit = benefits.get(position);

        holder0.binding.iconImage.setImageResource(benefit.iconRes);
        holder0.binding.titleText.setText(benefit.title);
        holder0.binding.descriptionText.setText(benefit.description);
    }

    /**
     * Holds the item binding created in onCreateViewHolder so each rebind reuses the same view
     * references.
     */
    final class BenefitViewHolder extends RecyclerView.ViewHolder {

        private PrimeBenefitItemBinding binding;

        public BenefitViewHolder(View itemView, PrimeBenefitItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
