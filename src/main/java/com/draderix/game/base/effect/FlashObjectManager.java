/*
 * Keeps one lazily created, shared registry that maps each flashing actor to its FlashableObject.
 * Callers add or remove actors and must call update every frame so each entry advances by the
 * frame delta.
 */
package com.draderix.game.base.effect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

public class FlashObjectManager {
	public static FlashObjectManager instance = null;
	
	ObjectMap<Actor, FlashableObject> flashableObjs = new ObjectMap<Actor, FlashableObject>();
	
	public static FlashObjectManager get(){
		if (instance == null)
			instance = new FlashObjectManager();
		return instance;
	}
	
	public void addObj(Actor flashableObj, Color[] colors, float interval) {
		// Keyed by actor, so adding the same actor again replaces its earlier entry.
		flashableObjs.put(flashableObj, new FlashableObject(flashableObj, colors, interval));
	}
	public void addObj(Actor flashableObj, Color[] colors, float interval, FlashableObject.OnColorChanged onColorChanged) {
		FlashableObject obj = new FlashableObject(flashableObj, colors, interval);
		obj.setColorChanged(onColorChanged);
		flashableObjs.put(flashableObj, obj);
	}

	public void removeObj(Actor flashableObj) {
		flashableObjs.remove(flashableObj);
	}
	
	public boolean exists (Actor obj){
		return flashableObjs.containsKey(obj);
	}
	
	/**
	 * Drops every entry; the singleton itself stays.
	 */
	public void clearAll() {
		flashableObjs.clear();
	}
	
	public void update(float delta) {
		for (FlashableObject obj : flashableObjs.values()) {
			obj.update(delta);
		}
	}
}
