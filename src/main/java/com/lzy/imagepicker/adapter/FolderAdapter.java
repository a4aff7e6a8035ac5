/*
 * Backs a list of image folders, each row showing a cover thumbnail, the folder name, an image
 * count and a check mark on the row whose index equals currentPosition. Rows are inflated once and
 * reused through a holder kept in the view's tag. Thumbnails are drawn square at the grid item
 * width by the image loader set on the ImagePicker singleton. setFolders and setCurrentPosition
 * both call notifyDataSetChanged so the list redraws, and setCurrentPosition skips the redraw when
 * the index is unchanged.
 */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private ImagePicker imagePicker;
    private LayoutInflater inflater;
    private Activity activity;
    private List<ImageFolder> folders;
    private int imageSize;
    /**
     * Index of the folder that gets the visible check mark; starts at 0, the first folder, and is
     * not checked against the list size.
     */
    private int currentPosition = 0;


    public FolderAdapter(Activity activity, List<ImageFolder> folders) {
        this.activity = activity;
        // A null or empty list is replaced by a new empty list, so getCount and getFolder never
        // see null.
        if (folders!=null && folders.size()>0) this.folders = folders;
        else this.folders = new ArrayList<>();

        imagePicker = ImagePicker.getInstance();
        // Square thumbnail side in pixels, the same width the image grid uses, passed as both
        // width and height to the loader.
        imageSize = Utils.getImageItemWidth(activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setFolders(List<ImageFolder> folders) {
        // A non-empty list replaces the current one; a null or empty one empties the current list
        // in place instead, so getCount drops to 0.
        if(folders!=null && folders.size()>0) this.folders = folders;
        else this.folders.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
     */
    public ImageFolder getFolder(int position) {return folders.get(position);}

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;
        // The holder constructor stores itself as the view's tag, which is what the recycled
        // branch below reads back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_folder_list_item, parent, false);
            holder = new FolderViewHolder(convertView);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }
        ImageFolder folder = getFolder(position);
        holder.folderName.setText(folder.name);
        holder.imageCount.setText(activity.getString(R.string.folder_image_count, folder.images.size()));
        // folder.cover is dereferenced, so a folder with a null cover throws here.
        imagePicker.getImageLoader().displayImage(activity, folder.cover.path, holder.cover, imageSize, imageSize);
        // Both branches set visibility because a recycled row may still carry the check mark from
        // its previous position.
        if (currentPosition == position) holder.check.setVisibility(View.VISIBLE);
        else holder.check.setVisibility(View.INVISIBLE);
        return convertView;
    }

    public void setCurrentPosition(int currentPosition) {
        // An equal index changes nothing, so the redraw is skipped.
        if(this.currentPosition != currentPosition) {
            this.currentPosition = currentPosition;
            notifyDataSetChanged();

        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private class FolderViewHolder {
        ImageView cover;
        TextView folderName;
        TextView imageCount;
        ImageView check;

        public FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.iv_cover);
            folderName =  (TextView)view.findViewById(R.id.tv_folder_name);
            imageCount = (TextView) view.findViewById(R.id.tv_image_count);
            check = (ImageView) view.findViewById(R.id.iv_folder_check);
            view.setTag(this);
        }
    }
}
