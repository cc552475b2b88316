/*
 * Fills a RecyclerView with image files as a read-only grid of four columns, and filters file
 * lists by their type field; both static methods treat a null list as empty.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.ui.common.ShowImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows uploaded images read-only in a 4-column grid (ShowImageAdapter), hiding the grid when there
 * are none.
 */
public final class ImageGridHelper {

    private ImageGridHelper() {
    }

    public static void show(RecyclerView recyclerView, List<FileEntity> files) {
        // Only the first call on a view sets up the grid, so later calls just reload the existing
        // ShowImageAdapter.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
            recyclerView.setAdapter(new ShowImageAdapter(recyclerView.getContext()));
        }
        // A null list becomes an empty one, and that hides the grid.
        List<FileEntity> list = files != null ? files : new ArrayList<FileEntity>();
        ((ShowImageAdapter) recyclerView.getAdapter()).loadData(list);
        recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The files of files whose type is type.
     */
    public static List<FileEntity> ofType(List<FileEntity> files, String type) {
        List<FileEntity> list = new ArrayList<>();
        if (files != null) {
            for (FileEntity file : files) {
                // The test is type.equals, so a file with a null type is skipped, while a null
                // type argument throws.
                if (type.equals(file.type)) {
                    list.add(file);
                }
            }
        }
        return list;
    }
}
