package com.draderix.game.base;

/**
 * A stage shown over the open screen by BaseApplication.showPopup; it takes the touches and keys
 * until closePopup(). It tells its close listener which choice closed it.
 */
public abstract class PopupLayer extends StageScreen {
	public interface PopupCloseListener {
		void onPopupClose(int id);
	}

	protected PopupCloseListener closeListener;

	public PopupLayer(BaseApplication application) {
		super(application);
	}

	public void setCloseListener(PopupCloseListener closeListener) {
		this.closeListener = closeListener;
	}
}
