/*
 * Feeds a list of SensorDATA to a RecyclerView. Each row inflates item_sensor, and binding writes
 * the name and formats the type through the sensor_type string. The adapter keeps the caller's
 * list reference rather than a copy, so the row count follows that list.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevik.devices.detector.R;

import java.util.ArrayList;

/**
 * Shows each sensor's name and type, one row each.
 */
public class SensorListAdapter extends RecyclerView.Adapter<SensorListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<SensorDATA> sensors;

    public SensorListAdapter(Context context, ArrayList<SensorDATA> sensors) {
        this.context = context;
        this.sensors = sensors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sensor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SensorDATA sensor = sensors.get(position);
        holder.name.setText(sensor.getName());
        // The int type is passed as a format argument, so sensor_type must hold a matching
        // placeholder.
        holder.type.setText(context.getString(R.string.sensor_type, sensor.getType()));
    }

    @Override
    public int getItemCount() {
        return sensors.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sensor_name);
            type = itemView.findViewById(R.id.sensor_type);
        }
    }
}
