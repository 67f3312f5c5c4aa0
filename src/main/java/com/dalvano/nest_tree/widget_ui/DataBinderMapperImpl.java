/*
 * A data-binding mapper for a module with no binding layouts of its own. Its layout tables are
 * empty or near-empty, so the layout lookups fall through to null or 0. a() hands the binding
 * library two further mapper instances to consult.
 */
package com.dalvano.nest_tree.widget_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns the default 0 for every layout id, and c and d return null before
     * reaching the tag check.
     */
    private static final SparseIntArray layoutTagCounts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> a() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String b(int i) {
        // Only id 0 is registered, mapping to "_all"; any other id yields null.
        return InnerBrLookup.brNames.get(i);
    }

    @Override
    public ViewDataBinding c(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = layoutTagCounts.get(i);
        if (i2 <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding d(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty view array returns null before any lookup.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        int i2 = layoutTagCounts.get(i);
        if (i2 <= 0) {
            return null;
        }
        if (viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int e(String str) {
        Integer num;
        // Null or unknown names give 0; the map is empty, so every name does.
        if (str == null || (num = InnerLayoutIdLookup.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> brNames;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brNames = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
