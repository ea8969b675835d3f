/*
 * Node data for menu-tree nodes. On top of the common node fields it adds an action key, a
 * selection type and a node type, read from slots 11 to 13 of the same definition array the base
 * class reads. createMenuNodeData creates the named class or this one, sizes its argument map and
 * then fills it through setData, which runs the base setup before its own. The menu selection
 * listeners read the action key to build their requests.
 */
package lanvivan.sn2.controller.com.model.node;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * メニューツリーのノードに対するノードデータの管理機能を提供します<BR>
 *<BR>
 */
public class SJctrMenuNodeData extends SJctrNodeData {

	/** 実行用キー ノードに対して実行する際に使用するキー */
	private String actionKey;

	/** 選択ノードタイプ ノード選択時に実行するタイプ */
	private int selType;

	/** ノードタイプ ノードのタイプ */
	private int nodeType;

	/** 実行用キー 定義インデックス */
	protected static final int NODEDATA_ACTIONKEY = 11;

	/** 選択ノードタイプ定義インデックス */
	protected static final int NODEDATA_SELTYPE = 12;

	/** ノードタイプ定義インデックス */
	protected static final int NODEDATA_NODETYPE = 13;

	/**
	 * 実行用キーを取得します。<BR>
	 * @return 実行用キー
	 */
	public String getActionKey(){
		return actionKey;
	}

	/**
	 * 実行用キーを設定します。<BR>
	 * @param actionKey 実行用キー
	 */
	public void setActionKey(String actionKey){
		this.actionKey = actionKey;
	}

	/**
	 * 選択ノードタイプを取得します。<BR>
	 * @return 選択ノードタイプ
	 */
	public int getSelType(){
		return selType;
	}

	/**
	 * 選択ノードタイプを設定します。<BR>
	 * @param selType 選択ノードタイプ
	 */
	public void setSelType(int selType){
		this.selType = selType;
	}

	/**
	 * ノードタイプを取得します。<BR>
	 * @return ノードタイプ
	 */
	public int getNodeType(){
		return nodeType;
	}

	/**
	 * ノードタイプを設定します。<BR>
	 * @param nodeType ノードタイプ
	 */
	public void setNodeType(int nodeType){
		this.nodeType = nodeType;
	}

	/* 選択リスナーのデフォルト値 */
	private static final SJctrItemSelectListener defaultMenuSelectListener = new SJctrItemSelectListener() {
		// A shared listener that ignores every event. It is used when a menu definition names no
		// select listener, so such nodes still get a non-null listener.
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// 何もしない
		}
	};

	/**
	 * メニューツリーの生成を行います。<BR>
	 * @param data リフレクション生成用引数リスト
	 * @return メニューツリーノードデータ
	 */
	public static SJctrMenuNodeData createMenuNodeData(Object[] data){
		try{
			SJctrMenuNodeData nodeData;

			// クラス名を取得する
			String className = (String)data[NODEDATA_NODECLASS];
			// A null class name gives a plain SJctrMenuNodeData. Otherwise the named class is
			// loaded and must be this class or a subclass, or the cast throws.
			if(className == null){
				nodeData = new SJctrMenuNodeData();
			}else{
				Class<?> cls = Class.forName(className);
				nodeData = (SJctrMenuNodeData)cls.newInstance();
			}

			// 初期サイズの取得
			Integer size = (Integer)data[NODEDATA_SIZE];
			// A missing size is treated as 1.
			if(size == null){
				nodeData.initialize(1);
			}else{
				nodeData.initialize(size);
			}

			// アイテム情報を設定
			nodeData.setData(data);

			return nodeData;
		}catch(Exception e){
			// Any failure while building or filling the node is logged at info level and rethrown
			// as SJcException. This covers an unknown class, a wrong type in a slot or an array
			// too short for an index.
			SJctrLogUty.info(SJctrMenuNodeData.class.getSimpleName(), "createMenuNodeData", "create fail", e);
			throw new SJcException();
		}
	}

	/**
	 * 与えられたパラメタをもとにしてノードデータに値を設定します<BR>
	 * @param data リフレクション生成用引数リスト
	 * @throws Exception Class定義が存在しない場合・Classが異常な場合
	 */
	@Override
	protected void setData(Object[] data) throws Exception{
		// The base setData fills the common fields from slots 2 to 9 and 14 first. This override
		// then reads slots 10 to 13.
		super.setData(data);

		SJctrItemSelectListener selectListener = null;

		// 選択リスナーの作成
		String className = (String)data[NODEDATA_SELECTLISTENER];
		if(className == null){
			selectListener = defaultMenuSelectListener;
		}else{
			// リフレクションの生成である
			Class<?> cls = Class.forName(className);
			selectListener = (SJctrItemSelectListener)cls.newInstance();
		}
		this.setSelectListener(selectListener);

		// 実行用キーの取得
		String actionKey = (String)data[NODEDATA_ACTIONKEY];
		// Null slots become defaults: an empty action key, and 0 for both the selection type and
		// the node type.
		if(actionKey == null){
			actionKey = "";
		}
		this.setActionKey(actionKey);

		// 選択ノードタイプの取得
		Integer selType = (Integer)data[NODEDATA_SELTYPE];
		if(selType == null){
			selType = 0;
		}
		this.setSelType(selType);

		// ノードタイプの取得
		Integer nodeType = (Integer)data[NODEDATA_NODETYPE];
		if(nodeType == null){
			nodeType = 0;
		}
		this.setNodeType(nodeType);
	}
}
