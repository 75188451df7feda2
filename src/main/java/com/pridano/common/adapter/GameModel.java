package com.pridano.common.adapter;

/**
 * One entry of the more games list: what a row shows and the package the store page opens.
 */
public class GameModel {
	public String gameName;
	public String gameDesc;
	public String gameLogoUrl;
	public String packageId;
}
