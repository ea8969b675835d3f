/*
 * Holds one port of a resource group as a full port detail record plus an existence flag. The
 * constructor copies only the port number from the index record. setDetailData then fills the
 * display, kind, fibre, WWN, channel speed and security fields from a detail record. The flag
 * starts false until setExist is called.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * リソースグループに属するポートの情報を管理するクラスです。
 */

public class SJctrRsgPortInfo extends SJmoPortDetail {
	/**
	 * UID
	 */
	private static final long serialVersionUID = -8021821721944875547L;
	/**
	 * ポートがリソースグループのポートとして存在しているかどうか。
	 */
	protected boolean isExist = false;

	/**
	 * コンストラクタ
	 * @param info ポートのインデックス情報
	 */
	public SJctrRsgPortInfo(SJmoPortIndex info) {
		// Only the port number is taken here; every other inherited field keeps its default until
		// setDetailData runs.
		setSPort(info.getSPort());
	}

	/**
	 * ポートの詳細情報を設定する
	 * @param info ポートの詳細情報
	 */
	public void setDetailData(SJmoPortDetail info) {
		super.setStrPortDisplayName(info.getStrPortDisplayName());

		super.setStrPortKindName    ( info.getStrPortKindName());
		super.setByPortKindNo       ( info.getByPortKindNo());
		super.setSPortFibreAddress  ( info.getSPortFibreAddress());
		super.setByPortFibreTopology( info.getByPortFibreTopology());
		super.setByPortWWN          ( info.getByPortWWN());

		super.setByUserChannelSpeed ( info.getByUserChannelSpeed());
		super.setByDKCChannelSpeed  ( info.getByDKCChannelSpeed());

		super.setBPortSecuritySwitch( info.isBPortSecuritySwitch());
	}

	/**
	 * リソースグループのポート情報として存在しているかどうかを取得する。
	 * @return 存在するポートの場合：true 存在しないポートの場合：falseを返します。
	 */
	public boolean isExist() {
		return isExist;
	}

	/**
	 * リソースグループのポート情報として存在しているかどうかを設定する。
	 * @param isExist ポートがリソースグループに存在するかのフラグ
	 */
	public void setExist(boolean isExist) {
		this.isExist = isExist;
	}
}
