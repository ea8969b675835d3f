/*
 * Reuses the Thin Image pair topology ID column for pair removal data, setting its parts ID to
 * PAIR_TOPOLOGY_ID after parent construction.
 */
package lanvivan.sn2.controller.com.column.thinimage;

/**
 * Thin Image ペア情報のペア削除データ作成用のペアトポロジID(PAIR_TOPOLOGY_IDとして作成する).
 *
 */
public class SJctrPairTopologyIdColumnForTiRemoveSvolFromTiPairInfo extends SJctrPairTopologyIdColumnFromTiPairInfo {

	/**
	 * コンストラクタ.
	 * @param componentID コンポーネントID
	 */
	public SJctrPairTopologyIdColumnForTiRemoveSvolFromTiPairInfo(
			String componentID) {
		super(componentID);
		//パーツIDはコンポーネントIDとは別に設定する.
		setPartsId("PAIR_TOPOLOGY_ID");
	}
}
