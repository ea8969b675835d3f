package lanvivan.sn2.controller.com.model.node;

/**
 * ノードに対する名前の作成機能を提供するクラスです<BR>
 *<BR>
 */
public class SJctrItemCreateNameAction {

	/*
	 * コンストラクター。リフレクションにより生成される。
	 */
	public SJctrItemCreateNameAction(){
	}


	/**
	 * ノードの名前を作成します<BR>
	 * @param nodeData ノードデータ
	 * @param args 引数
	 * @return 名前
	 */
	public String createName(SJctrNodeData nodeData, Object... args){

		// The default name is fixed to the logical name, so isVariable treats nodes that use the
		// shared default instance as constant.
		return nodeData.getLogicalName();
	}
}
