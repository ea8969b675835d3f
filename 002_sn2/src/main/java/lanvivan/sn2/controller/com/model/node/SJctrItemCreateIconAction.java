package lanvivan.sn2.controller.com.model.node;

/**
 * ノードに対するアイコン番号の作成機能を提供するクラスです<BR>
 *<BR>
 */
public class SJctrItemCreateIconAction {

	/*
	 * コンストラクター。リフレクションにより生成される。
	 */
	public SJctrItemCreateIconAction(){
	}

	/**
	 * アイコンの番号を作成します<BR>
	 * @param nodeData ノードデータ
	 * @param args 引数
	 * @return アイコン番号
	 */
	public int createIconID(SJctrNodeData nodeData, Object... args){

		// The default icon ID is the fixed value read at setData, 0 when none was configured; the
		// args are ignored.
		return nodeData.getIconID();
	}
}
