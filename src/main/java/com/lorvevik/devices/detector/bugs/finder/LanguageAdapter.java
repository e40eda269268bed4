/*
 * Lists the languages from Constants.getLanguages() as rows with a checkbox, a flag and a name,
 * and tracks one selected row in lastItemIndex. Binding marks a row selected when its code matches
 * the language stored in SharedPref. Tapping a row moves the selection and immediately stores that
 * row's code and flag id.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevik.devices.detector.databinding.ItemLanguageBinding;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private final Context context;

    private final List<Language> languages;
    /**
     * Index of the row last marked selected; it stays 0 until a bound row matches the stored
     * language.
     */
    private int lastItemIndex;


    public LanguageAdapter(Context context) {
        this.context = context;
        lastItemIndex = 0;
        languages = Constants.getLanguages();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageAdapter.ViewHolder holder, int position) {
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return languages.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemLanguageBinding binding;

        public ViewHolder(@NonNull ItemLanguageBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        private void bind(final int pos) {

            SharedPref pref = new SharedPref(context);

            // Binding only ever sets the flag and never clears it; clearing happens in the click
            // handler.
            if (pref.getLanguage().equals(languages.get(pos).getLanguageCode())) {
                languages.get(pos).setSelected(true);
                lastItemIndex = pos;
            }

            binding.cbSelected.setChecked(languages.get(pos).isSelected());
            binding.ivFlag.setImageResource(languages.get(pos).getFlagDrawableId());
            binding.language.setText(languages.get(pos).getName());

            binding.getRoot().setOnClickListener(v -> {
                // Uses the holder's current position rather than the pos captured at bind time.
                // For example, with row 2 selected, tapping row 5 clears row 2, selects row 5,
                // asks both rows to rebind and sets lastItemIndex to 5.
                if (lastItemIndex != getAdapterPosition()) {
                    languages.get(lastItemIndex).setSelected(false);
                    languages.get(getAdapterPosition()).setSelected(true);
                    notifyItemChanged(lastItemIndex);
                    notifyItemChanged(getAdapterPosition());
                    lastItemIndex = getAdapterPosition();

                }

                // Runs on every tap, including a tap on the row already selected.
                pref.setLanguage(languages.get(getAdapterPosition()).getLanguageCode());
                pref.setLanguageImage(languages.get(getAdapterPosition()).getFlagDrawableId());

            });
        }
    }

}
