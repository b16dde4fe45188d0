/*
 * Pairs a list of GamePackInfo with a title. The list is stored as given, and getPacks returns
 * null until setPacks runs.
 */
package com.weldatra.paysdk.entity;

import java.util.List;

public class GamePackList {
	private List<GamePackInfo> packs;
	private String title;
	public List<GamePackInfo> getPacks() {
		return packs;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setPacks(List<GamePackInfo> packs) {
		this.packs = packs;
	}
	

}
