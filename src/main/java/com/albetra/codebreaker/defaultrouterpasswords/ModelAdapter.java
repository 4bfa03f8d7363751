/*
 * Shows a list of RouterEntry rows, each with model name, gateway, username and password, and
 * plays an entry animation as each row is bound. lastPosition keeps the previously bound position,
 * so rows slide in from below when positions increase and from above when they decrease. setModels
 * replaces the list with a copy and redraws every row.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<RouterEntry> models;
    /**
     * Starts at -1 so that the first bound row, position 0, counts as moving down.
     */
    private int lastPosition=-1;
    public ModelAdapter(List<RouterEntry> models,Context context){
        super();
        this.models=models;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindModel((ModelHolder)holder,position);

    }
    public void bindModel(ModelHolder holder,int position){
        holder.nameView.setText(models.get(position).getModel());
        holder.gatewayView.setText(models.get(position).getGateway());
        holder.usernameView.setText(models.get(position).getUsername());
        holder.passwordView.setText(models.get(position).getPassword());
        // For example, binding 5 after 4 gives true, and binding 3 after 4 gives false.
        boolean L2D=position>lastPosition;
        ItemAnimations.animateItem(holder,L2D);
        lastPosition=position;
    }

    public void setModels(List<RouterEntry> models){
        // Copied so that later changes to the caller's list do not change what the adapter shows
        // without a notify.
        List<RouterEntry> copy=new ArrayList<>();
        copy.addAll(models);
        this.models=copy;
        notifyDataSetChanged();
    }

    public class ModelHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView usernameView;
        TextView gatewayView;
        TextView passwordView;

        public ModelHolder(View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.mdl_name);
            usernameView=itemView.findViewById(R.id.username);
            gatewayView=itemView.findViewById(R.id.gateway);
            passwordView=itemView.findViewById(R.id.password);
            // Each new holder overwrites the adapter's shared context with the context of its
            // view.
            context=itemView.getContext();
        }
    }

    public ModelHolder inflateHolder(ViewGroup parent,int viewType){
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.models_list,parent,false);
        ModelHolder holder=new ModelHolder(view);
        return holder;
    }
}
