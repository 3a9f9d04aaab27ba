/*
 * Immutable record of one charge point as the server sends it. Every field keeps the string it was
 * given, and the getters return it unchanged. The constructor's javadoc gives the codes carried in
 * state and payType; nothing here checks or parses any field.
 */
package com.meltavex.games.sms.bean;

/**
 * 计费点信息，由服务器下发
 */
public final class ChargeMoneyBean {

	private final String state;
	private final String payType;
	private final String money;
	private final String content;
	private final String phone;

	/**
	 * @param state
	 *            true-开通；false-未开通
	 * @param payType
	 *            1-激活；2-金币；3-道具；4-试玩激活
	 */
	public ChargeMoneyBean(final String state, final String payType,
			final String money, final String content, final String phone) {
		this.state = state;
		this.payType = payType;
		this.money = money;
		this.content = content;
		this.phone = phone;
	}

	public final String getState() {
		return state;
	}

	public final String getPayType() {
		return payType;
	}

	public final String getMoney() {
		return money;
	}

	public final String getContent() {
		return content;
	}

	public final String getPhone() {
		return phone;
	}
}
