/*
 * Binds one area group per row. The row gets the group itself, and a nested vertical list built
 * during the bind shows the group's areas; each tap on one is passed to the listener as an Area.
 */
package adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingAdapter;
import app.databinding.AddressAreaItemBinding;
import app.databinding.ItemAddressAreaTextBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.AreaBean;

/**
 * One row per area group (its key and its areas). Tapping an area hands it to the listener given
 * at construction.
 */
public class AreaAdapter extends BaseBindingAdapter<AddressAreaItemBinding, AreaBean.ItemsDTO> {

    public interface OnAreaClickListener {
        void onAreaClick(AreaBean.ItemsDTO.Area area);
    }

    /**
     * May be null; taps on an area are then ignored.
     */
    public final OnAreaClickListener listener;

    public AreaAdapter(OnAreaClickListener listener) {
        super(R.layout.item_address_area);
        this.listener = listener;
    }

    @Override
    public void onBindItem(AddressAreaItemBinding binding, AreaBean.ItemsDTO item) {
        binding.setItem(item);
        // A new inner adapter is made on every bind, so a recycled row never keeps the areas or
        // click handler of the group it showed before.
        BaseBindingAdapter<ItemAddressAreaTextBinding, AreaBean.ItemsDTO.Area> areaTextAdapter =
                new BaseBindingAdapter<ItemAddressAreaTextBinding, AreaBean.ItemsDTO.Area>(R.layout.item_address_area_text) {
                    @Override
                    public void onBindItem(ItemAddressAreaTextBinding i, AreaBean.ItemsDTO.Area area) {
                        i.setArea(area);
                    }
                };
        areaTextAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                // position is the inner list's position, so it indexes the same item list the
                // inner adapter is given at the end of this bind.
                listener.onAreaClick(areaTextAdapter.getData().get(position));
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(areaTextAdapter);
        areaTextAdapter.setNewInstance(item.items);
    }
}
