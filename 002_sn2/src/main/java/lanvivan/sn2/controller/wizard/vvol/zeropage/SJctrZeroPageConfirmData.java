/*
 * Serializable holder for the LDEV detail list that the zero-page wizard's table model and
 * sub-wizard read back from the cache; the list starts as null.
 */
package lanvivan.sn2.controller.wizard.vvol.zeropage;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;

/**
 * ゼロページ再利用の確認データクラス
 *
 */
public class SJctrZeroPageConfirmData implements Serializable {
	List<SJctrHDPLDEVDetail> ldevDetailList = null;

	/**
	 * LDEV詳細情報リストを取得します。
	 *
	 * @return LDEV詳細情報リスト
	 */
	public List<SJctrHDPLDEVDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	/**
	 * LDEV詳細情報リストを設定します。
	 */
	@SuppressWarnings( "unchecked" )
	public void setLdevDetailList( List ldevDetailList ) {
		// Stores the raw list as given, without copying it or checking its element types.
		this.ldevDetailList = ldevDetailList;
	}
}
