/*
 * Binds GameModel items to rows inflated from the gameitem layout, showing a name, a description
 * and a logo fetched by ImageLoader. getView reuses recycled rows through a GameItemHolder stored
 * in the view's tag, so the findViewById lookups run only when a row is first inflated.
 */
package com.pridano.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.memorygame.R;
import com.pridano.common.lazyimage.ImageLoader;

public class GameListAdapter extends ArrayAdapter<GameModel> {
	 private Context context;
	 public ImageLoader imageLoader; 
	public GameListAdapter(Context context) {
		super(context, R.layout.gameitem);
		this.context = context;
		// The loader is obtained once per adapter and reused for every row's logo.
		imageLoader=ImageLoader. get(context); 
	}
	
	 @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        
	        GameItemHolder holder;
	        
	        if (convertView == null) {
	            // inflate the layout
	            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            // Passing parent with attachToRoot false gives the row the list's layout params
	            // without adding it to the parent here.
	            convertView = inflater.inflate(R.layout.gameitem, parent, false);
	            
	            
	            // well set up the ViewHolder
	            holder = new GameItemHolder();
	            holder.txtGameName = (TextView) convertView.findViewById(R.id.txtGameName);
	            holder.txtGameDesc = (TextView) convertView.findViewById(R.id.txtGameDesc);
	            holder.imgGameLogo = (ImageView) convertView.findViewById(R.id.imgGameLogo);
	            

	            // store the holder with the view.
	            convertView.setTag(holder);
	        } else {
	            // we've just avoided calling findViewById() on resource everytime
	            // just use the viewHolder
	            holder = (GameItemHolder) convertView.getTag();
	        }
	        
	        // object item based on the position
	        GameModel model = getItem(position);
	        
	        holder.txtGameName.setText(model.gameName);
	        holder.txtGameDesc.setText(model.gameDesc);
	        
	        // Runs on every bind, including recycled rows, so the ImageView is pointed at the
	        // current item's URL and does not keep the previous row's logo.
	        imageLoader.DisplayImage(model.gameLogoUrl, holder.imgGameLogo);
	            	            
	        return convertView;
	    }
	 
	 
	 
	private class GameItemHolder {
	        ImageView imgGameLogo;
	        TextView txtGameName;
	        TextView txtGameDesc;
	 }
}
