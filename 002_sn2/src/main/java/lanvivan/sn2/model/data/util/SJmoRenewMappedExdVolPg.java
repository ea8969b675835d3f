package lanvivan.sn2.model.data.util;

import lanvivan.serverux.dataimpl.EXDExternalVolumeUPSx;

/**
 * <PRE>
 * 外部ボリュームとPG(FB4)の対応の更新データ。
 * 装置の外部ボリューム情報を包み、SJmoDataUtility#makeModelObject で
 * SJmoExdVolumeInfoFb4Pg に変換される。
 * </PRE>
 */
public class SJmoRenewMappedExdVolPg {

	/** 装置の外部ボリューム情報 */
	public EXDExternalVolumeUPSx m_MapExd;

	public SJmoRenewMappedExdVolPg(EXDExternalVolumeUPSx mapExd) {
		// The reference is kept as passed, with no copy and no null check.
		this.m_MapExd = mapExd;
	}
}
