/*
 * Holds one gift pack record: ids, game and user references, creation time, display fields, a
 * redemption code and a status. Only the image URL, name, validity, description and id have
 * accessors; the other fields are reported only by toString.
 */
package com.weldatra.paysdk.entity;

public class GamePackInfo {
	private String packId;//id
	private String gameId;//游戏id
	private String gameName;//游戏名字
	private String userId;//用户id
	private String createTime;//创建时间
	private String giftId;//礼物id
	/**
	 * The display fields start as empty strings, so their getters return "" rather than null until
	 * they are set. The other fields start null.
	 */
	private String packImageUrl = "";//礼包图片
	private String packName = "";//礼包名
	private String effectiveDates = "";//有效期
	private String packDesc;//礼包详情
	private String packCode;//礼包码
	private String packStatus;//礼包状态
	
	
	public String getPackImageUrl() {
		return packImageUrl;
	}
	public void setPackImageUrl(String packImageUrl) {
		this.packImageUrl = packImageUrl;
	}
	public String getPackName() {
		return packName;
	}
	public void setPackName(String packName) {
		this.packName = packName;
	}
	public String getEffectiveDates() {
		return effectiveDates;
	}
	public void setEffectiveDates(String effectiveDates) {
		this.effectiveDates = effectiveDates;
	}
	public String getPackDesc() {
		return packDesc;
	}
	public void setPackDesc(String packDesc) {
		this.packDesc = packDesc;
	}
	public String getPackId() {
		return packId;
	}
	public void setPackId(String packId) {
		this.packId = packId;
	}
	@Override
	public String toString() {
		// Prints all twelve fields, labelling packId as id and userId as useId.
		return "GamePackInfo [id=" + packId + ", gameId=" + gameId
				+ ", gameName=" + gameName + ", useId=" + userId
				+ ", createTime=" + createTime + ", giftId=" + giftId
				+ ", packImageUrl=" + packImageUrl + ", packName=" + packName
				+ ", effectiveDates=" + effectiveDates + ", packDesc="
				+ packDesc + ", packCode=" + packCode + ", packStatus="
				+ packStatus + "]";
	}
	
	

}
