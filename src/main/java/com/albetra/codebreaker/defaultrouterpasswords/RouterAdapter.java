/*
 * Shows RouterBrand rows with name, details and total. getItemCount and binding both read routers,
 * and setFilteredRouters swaps in a copy of a new list and redraws every row. The main screen's
 * item-click handler reads the public routers field directly to map a tapped position to a brand.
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

public class RouterAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<RouterBrand> routers;
    /**
     * Holds the copy made by setFilteredRouters, which routers then points to; it is null until
     * that method is first called.
     */
    ArrayList<RouterBrand> filteredRouters;
    public RouterAdapter(List<RouterBrand> routers,Context c){
        super();
        this.routers=routers;
        // The given list is stored by reference, so later changes to it show up here.
        context =c;
    }
    @Override
    public int getItemCount() {
        return routers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRouter((RouterHolder)holder,position);
    }
    public void bindRouter(RouterHolder holder,int position){
        holder.nameView.setText(routers.get(position).getName());
        holder.detailsView.setText(routers.get(position).getDetails());
        holder.totalView.setText(routers.get(position).getTotal());

    }
    public RouterHolder inflateHolder(ViewGroup parent,int viewType){
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.routers_list,parent,false);
        RouterHolder holder=new RouterHolder(view);
        return holder;
    }
    /**
     * Copies the list so that the caller's list and the adapter's list no longer share changes.
     */
    public void setFilteredRouters(List<RouterBrand> newRouterList){
        filteredRouters=new ArrayList<>();
        filteredRouters.addAll(newRouterList);
        routers=filteredRouters;
        notifyDataSetChanged();
    }

    public class RouterHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView detailsView;
        TextView totalView;

        public RouterHolder(View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.rtr_name);
            detailsView=itemView.findViewById(R.id.details);
            totalView=itemView.findViewById(R.id.total);
            // Each holder overwrites the adapter's context with the context of its view.
            context=itemView.getContext();
        }
    }


}
