/*
 * Holds the data of one node in a nested-list or tree model, and builds its path, name, label and
 * icon through pluggable action objects. setData reads a definition array: indexes 0 to 10 and 14
 * here, while subclasses reuse 11 to 13 for their own fields. It fills the fields, creating each
 * action from a class name by reflection or sharing a static default. Paths are built recursively:
 * a node asks its parent for its path and appends its own name after a tab. initialize creates the
 * argument map that clear empties, so it must run first.
 */
package lanvivan.sn2.controller.com.model.node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ノードに対するノードデータの管理機能を提供します<BR>
 *<BR>
 */
public class SJctrNodeData {

	/** ノードの論理名（論理パスの末尾要素） */
	private String logicalName;

	/** ノードの論理パス */
	private String logicalPath;

	/** 画面ID */
	private String screenID;

	/** 部品ID */
	private String partsID;

	/** アイコンID */
	private int iconID;

	/** 親ノードの情報 */
	private SJctrNodeData parentNode;

	/** 名前の作成アクション（デフォルトが設定されていた場合、名前は固定） */
	private SJctrItemCreateNameAction createNameAction;

	/** ラベルの作成アクション */
	private SJctrItemCreateLabelAction createLabelAction;

	/** アイコンの作成アクション */
	private SJctrItemCreateIconAction createIconAction;

	/** 選択リスナー */
	private SJctrItemSelectListener selectListener;

	/** 権限判定 */
	private SJctrAuthorize authorize;

	/** ノードの適応オプション */
	private List<String> nodeAdaptiveOpt;

	/** ノードパスごとの生成引数のマップ */
	private Map<String,Object[]> nodePathToArgsMap = null;

	/** ノードデータモデルの情報 */
	private SJctrNestedListDataModel dataModel = null;

	/** ノードクラス名定義インデックス */
	protected static final int NODEDATA_NODECLASS = 0;

	/** ノードサイズ定義インデックス */
	protected static final int NODEDATA_SIZE = 1;

	/** 論理パス定義インデックス */
	protected static final int NODEDATA_LOGICALPATH = 2;

	/** 画面ID定義インデックス */
	protected static final int NODEDATA_SCREENID = 3;

	/** 部品ID定義インデックス */
	protected static final int NODEDATA_PARTSID = 4;

	/** アイコンID定義インデックス */
	protected static final int NODEDATA_ICONID = 5;

	/** 名称作成アクション定義インデックス */
	protected static final int NODEDATA_NAMEACTION = 6;

	/** ラベル作成アクション定義インデックス */
	protected static final int NODEDATA_LABELACTION = 7;

	/** アイコン作成アクション定義インデックス */
	protected static final int NODEDATA_ICONACTION = 8;

	/** 権限判定定義インデックス */
	protected static final int NODEDATA_AUTHORIZE = 9;

	/** 選択リスナー定義インデックス */
	protected static final int NODEDATA_SELECTLISTENER = 10;

	/** 適応オプション定義インデックス */
	protected static final int NODEDATA_ADAPTIVEOPT = 14;

	/**
	 * ノードデータの初期化を行います<BR>
	 * @param size ノードの大きさ
	 */
	public void initialize(int size){
		// Sizes the map so that size entries fit under HashMap's default 0.75 load factor without
		// a resize. The capacity is ceil(4*size/3): size 3 gives (12+2)/3 = 4, and size 1 gives 2.
		// Any previous map is replaced.
		nodePathToArgsMap = new HashMap<String,Object[]>(((4 * size + 2) / 3));
	}

	/**
	 * ノードの論理名を取得します<BR>
	 * @return ノードの論理名
	 */
	public String getLogicalName(){
		return logicalName;
	}

	/**
	 * ノードの論理名を設定します<BR>
	 * @param logicalName ノードの論理名
	 */
	public void setLogicalName(String logicalName){
		this.logicalName = logicalName;
	}

	/**
	 * ノードの論理パスを取得します<BR>
	 * @return ノードの論理パス
	 */
	public String getLogicalPath(){
		return logicalPath;
	}

	/**
	 * ノードの論理パスを設定します<BR>
	 * @param logicalPath ノードの論理パス
	 */
	public void setLogicalPath(String logicalPath){
		this.logicalPath = logicalPath;
	}

	/**
	 * 画面IDを取得します<BR>
	 * @return 画面ID
	 */
	public String getScreenID(){
		return screenID;
	}

	/**
	 * 画面IDを設定します<BR>
	 * @param screenID 画面ID
	 */
	public void setScreenID(String screenID){
		this.screenID = screenID;
	}

	/**
	 * 部品IDを取得します<BR>
	 * @return 部品ID
	 */
	public String getPartsID(){
		return partsID;
	}

	/**
	 * 部品IDを設定します<BR>
	 * @param partsID 部品ID
	 */
	public void setPartsID(String partsID){
		this.partsID = partsID;
	}

	/**
	 * アイコンIDを取得します<BR>
	 * @return アイコンID
	 */
	public int getIconID(){
		return iconID;
	}

	/**
	 * アイコンIDを設定します<BR>
	 * @param icon アイコンID
	 */
	public void setIconID(int icon){
		iconID = icon;
	}

	/**
	 * 親ノードデータを取得します<BR>
	 * @return 親のノードデータ
	 */
	public SJctrNodeData getParentNode(){
		return parentNode;
	}

	/**
	 * 親ノードデータを設定します<BR>
	 * @param nodeData 親のノードデータ
	 */
	public void setParentNode(SJctrNodeData nodeData){
		parentNode = nodeData;
	}

	/**
	 * 名前作成オブジェクトを取得します<BR>
	 * @return 名前作成オブジェクト
	 */
	public SJctrItemCreateNameAction getCreateNameAction(){
		return createNameAction;
	}

	/**
	 * 名前作成オブジェクトを設定します<BR>
	 * @param createNameAction 名前作成オブジェクト
	 */
	public void setCreateNameAction(SJctrItemCreateNameAction createNameAction){
		this.createNameAction = createNameAction;
	}

	/**
	 * ラベル作成オブジェクトを取得します<BR>
	 * @return ラベル作成オブジェクト
	 */
	public SJctrItemCreateLabelAction getCreateLabelAction(){
		return createLabelAction;
	}

	/**
	 * ラベル作成オブジェクトを設定します<BR>
	 * @param createLabelAction ラベル作成オブジェクト
	 */
	public void setCreateLabelAction(SJctrItemCreateLabelAction createLabelAction){
		this.createLabelAction = createLabelAction;
	}

	/**
	 * アイコン作成オブジェクトを取得します<BR>
	 * @return アイコン作成オブジェクト
	 */
	public SJctrItemCreateIconAction getCreateIconAction(){
		return createIconAction;
	}

	/**
	 * アイコン作成オブジェクトを設定します<BR>
	 * @param createIconAction アイコン作成オブジェクト
	 */
	public void setCreateIconAction(SJctrItemCreateIconAction createIconAction){
		this.createIconAction = createIconAction;
	}

	/**
	 * 選択リスナーを取得します<BR>
	 * @return 選択リスナー
	 */
	public SJctrItemSelectListener getSelectListener(){
		return selectListener;
	}

	/**
	 * 選択リスナーを設定します<BR>
	 * @param selectListener 選択リスナー
	 */
	public void setSelectListener(SJctrItemSelectListener selectListener){
		this.selectListener = selectListener;
	}

	/**
	 * 権限チェッククラスを取得します<BR>
	 * @return 権限チェッククラス
	 */
	public SJctrAuthorize getAuthorize(){
		// 権限コンテナを取得する
		SJctrAuthorizeContainer authorizeContainer = getDataModel().getDataController().getOwner().getAuthorizeContainer();
		// 権限コンテナを設定する
		authorize.setContainer(authorizeContainer);

		// The container is set on the checker at every call before it is returned. So a checker
		// instance shared by several nodes holds the container from the latest call. The data
		// model must be set for this chain to resolve.
		return authorize;
	}

	/**
	 * 権限チェッククラスを設定します<BR>
	 * @param authorize 権限チェッククラス
	 */
	public void setAuthorize(SJctrAuthorize authorize){
		this.authorize = authorize;
	}

	/**
	 * ノードの適応オプションを取得します<BR>
	 * @return 適応オプション
	 */
	public List<String> getNodeAdaptiveOpt(){
		return nodeAdaptiveOpt;
	}

	/**
	 * ノードの適応オプションを設定します<BR>
	 * @param list 適応オプション
	 */
	public void setNodeAdaptiveOpt(List<String> list){
		nodeAdaptiveOpt = list;
	}

	/**
	 * ノードパスごとの生成引数のマップを取得します<BR>
	 * @return ノードパスごとの生成引数のマップ
	 */
	public Map<String,Object[]> getNodePathToArgsMap(){
		return nodePathToArgsMap;
	}

	/**
	 * ノードデータモデルを取得します<BR>
	 * @return ノードデータモデル
	 */
	public SJctrNestedListDataModel getDataModel(){
		return dataModel;
	}

	/**
	 * ノードデータモデルを設定します<BR>
	 * @param dataModel ノードデータモデル
	 */
	public void setDataModel(SJctrNestedListDataModel dataModel){
		this.dataModel = dataModel;
	}

	/**
	 * ノードのパスを取得します<BR>
	 * 引数は、（変数・名前・ラベルなど）親ノードが作成に必要とするものを設定する
	 * @param args 生成対象の情報が含まれる
	 * @return ノードパス
	 */
	public String getNodePath(Object... args){
		String nodePath;

		// 引数を元に親ノードのパスを作成する
		nodePath = getParentNodePath(args);

		// ノードの名前を作成する
		if(nodePath != null){
			// The parent path and this node's name are joined by a tab, the same separator setData
			// splits the logical path on. For example, parent path "Root" and name "Item" give
			// "Root\tItem". The same args are passed up the whole parent chain.
			nodePath = nodePath + "\t" + createName(args);
		}else{
			// 親を持たない最上位ノード
			nodePath = createName(args);
		}

		return nodePath;
	}

	/**
	 * ノード名称作成アクションを使用して、ノードの名称を作成します<BR>
	 * @param args 生成対象の情報が含まれる
	 * @return ノードの名称
	 */
	public String createName(Object... args){
		SJctrItemCreateNameAction createNameAction = this.getCreateNameAction();
		// Delegates to the name action. The default returns the logical name and ignores args,
		// while a class named in the definition can build the name from args.
		return createNameAction.createName(this, args);
	}

	/**
	 * 親ノードにパスを依頼して、親ノードのパスを作成します<BR>
	 * @param args 生成対象の情報が含まれる
	 * @return 親ノードのパス 見つからない場合はnull
	 */
	public String getParentNodePath(Object... args){
		String parentNodePath = null;

		// The recursion ends at a node with no parent, which returns null so the caller uses its
		// own name as the start of the path.
		if(this.getParentNode() != null){
			parentNodePath = this.getParentNode().getNodePath(args);
		}

		return parentNodePath;
	}

	/**
	 * ノードのラベルを取得します
	 * @param args 生成対象の情報が含まれる
	 * @return ノードのラベル
	 */
	public String createLabel(Object... args){
		// The default label action asks the data model's common utility for the guidance keyed by
		// this node's screen ID and parts ID, so the data model must be set.
		return this.getCreateLabelAction().createLabel(this, args);
	}

	/**
	 * 対応するICON_IDを取得します
	 * @param args 生成対象の情報が含まれる
	 * @return ノードのアイコンID
	 */
	public int createIconID(Object... args){
		// The default icon action returns the stored iconID unchanged.
		return this.getCreateIconAction().createIconID(this, args);
	}

	/**
	 * ノード名が可変か取得します。
	 * @return 可変であるか false:定数
	 */
	public boolean isVariable(){
		boolean result;

		// デフォルトのインスタンスの場合はfalseを戻す
		result = !(getCreateNameAction().equals(createNameActionDefault));
		// The shown action class does not override equals, so this is an identity test against the
		// shared default. A node defined without a name-action class reports false, and a
		// reflectively created action reports true.
		return result;
	}

	/** ラベルが可変か取得します。
	 * @return 可変であるか false:定数
	 */
	public boolean isVariableLabel(){
		boolean result;

		// デフォルトのインスタンスの場合はfalseを戻す
		result = !(getCreateLabelAction().equals(createLabelActionDefault));
		// The same identity test, made against the shared default label action.
		return result;
	}

	/**
	 * ノードデータを開放します<BR>
	 */
	public void clear(){
		// 生成対象の一覧をクリアする
		nodePathToArgsMap.clear();
	}

	/* 名称作成オブジェクトのデフォルト値 */
	private static final SJctrItemCreateNameAction createNameActionDefault = new SJctrItemCreateNameAction();

	/* ラベル作成オブジェクトのデフォルト値 */
	private static final SJctrItemCreateLabelAction createLabelActionDefault = new SJctrItemCreateLabelAction();

	/* アイコン作成オブジェクトのデフォルト値 */
	private static final SJctrItemCreateIconAction createIconActionDefault = new SJctrItemCreateIconAction();

	/* 権限チェッククラスのデフォルト値 */
	private static final SJctrAuthorize authorizeDefault = new SJctrAuthorizeDefault();

	/**
	 * 与えられたパラメタをもとにしてノードデータに値を設定します<BR>
	 * @param data リフレクション生成用引数リスト
	 * @throws Exception Class定義が存在しない場合・Classが異常な場合
	 */
	protected void setData(Object[] data) throws Exception{
		String value = null;

		// 論理パスの取得
		String logicalPath = (String)data[NODEDATA_LOGICALPATH];
		this.setLogicalPath(logicalPath);

		// 論理名の取得
		int lastIndex = logicalPath.lastIndexOf("\t");

		// The logical name is the last tab-separated segment of the path: "A\tB\tC" gives "C", and
		// a path with no tab is its own name. A null path throws here, and the create methods turn
		// that into SJcException.
		if(lastIndex >= 0){
			value = logicalPath.substring(lastIndex+1, logicalPath.length());
		}else{
			value = logicalPath;
		}
		this.setLogicalName(value);

		// 画面IDの取得
		value = (String)data[NODEDATA_SCREENID];
		// A missing screen ID defaults to "COMMON". A missing parts ID, read next, defaults to the
		// logical name, so the logical name must already be set.
		if(value == null){
			value = "COMMON";
		}
		this.setScreenID(value);

		// 部品IDの取得
		value = (String)data[NODEDATA_PARTSID];
		if(value == null){
			value = this.getLogicalName();
		}
		this.setPartsID(value);

		// アイコンIDの取得
		Integer intValue = (Integer)data[NODEDATA_ICONID];
		// A missing icon ID becomes 0.
		if(intValue == null){
			intValue = 0;
		}
		this.setIconID(intValue);

		SJctrItemCreateNameAction createNameAction = null;
		// 名前作成オブジェクトの設定
		value = (String)data[NODEDATA_NAMEACTION];
		// Slots 6 to 9 all follow the same rule. Null selects the shared static default instance;
		// otherwise the named class is loaded and created through its no-argument constructor. A
		// class of the wrong type throws ClassCastException.
		if(value == null){
			createNameAction = createNameActionDefault;
		}else{
			// リフレクションの生成である
			Class<?> cls = Class.forName(value);
			createNameAction = (SJctrItemCreateNameAction)cls.newInstance();
		}
		this.setCreateNameAction(createNameAction);

		SJctrItemCreateLabelAction createLabelAction = null;
		// ラベル作成オブジェクトの設定
		value = (String)data[NODEDATA_LABELACTION];
		if(value == null){
			createLabelAction = createLabelActionDefault;
		}else{
			// リフレクションの生成である
			Class<?> cls = Class.forName(value);
			createLabelAction = (SJctrItemCreateLabelAction)cls.newInstance();
		}
		this.setCreateLabelAction(createLabelAction);

		SJctrItemCreateIconAction createIconAction = null;
		// アイコン作成オブジェクトの設定
		value = (String)data[NODEDATA_ICONACTION];
		if(value == null){
			createIconAction = createIconActionDefault;
		}else{
			// リフレクションの生成である
			Class<?> cls = Class.forName(value);
			createIconAction = (SJctrItemCreateIconAction)cls.newInstance();
		}
		this.setCreateIconAction(createIconAction);

		SJctrAuthorize authorize = null;
		// 権限チェッククラスの設定
		value = (String)data[NODEDATA_AUTHORIZE];
		if(value == null){
			authorize = authorizeDefault;
		}else{
			// リフレクションの生成である
			Class<?> cls = Class.forName(value);
			authorize = (SJctrAuthorize)cls.newInstance();
		}
		this.setAuthorize(authorize);

		// Slot 14 is read only when the array has at least 15 entries, so shorter definitions are
		// accepted. Both a short array and a null slot leave the option list null. A present array
		// is copied element by element into a new ArrayList.
		if(data.length >= 15){
			// 適応オプションの取得
			String[] adaptiveOpt = (String[])data[NODEDATA_ADAPTIVEOPT];

			ArrayList<String> list = new ArrayList<String>();
			if(adaptiveOpt == null){
				list = null;
			}else{
				for(String val : adaptiveOpt){
					list.add(val);
				}
			}
			this.setNodeAdaptiveOpt(list);
		}else{
			this.setNodeAdaptiveOpt(null);
		}
	}
}
