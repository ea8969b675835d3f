/*
 * Node data for tree nodes. On top of the common fields it holds an expand listener, a tab DC
 * class and a list of DC classes, read from slots 11 to 13 of the definition array, and it sets a
 * tree-specific select listener. createTreeNodeData creates the named class or this one, sizes its
 * argument map and calls setData. The default select listener uses the tab DC, or the first DC
 * list entry, for its display request. The default expand listener adds dynamically created nodes
 * to the tree model.
 */
package lanvivan.sn2.controller.com.model.node;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ツリーノードに対するノードデータの管理機能を提供します<BR>
 *<BR>
 */
public class SJctrTreeNodeData extends SJctrNodeData {

	/** 動的ノードの作成リスナー */
	private SJctrItemExpandListener expandListener;

	/** ノード表示時に使用するDCのクラス */
	private Class<?> tabDC;

	/** ノード選択時に使用するDCのリスト */
	private List<Class<?>> dcList;

	/** 動的ノードの作成リスナー定義インデックス */
	protected static final int NODEDATA_EXPANDLISTENER = 11;

	/** ノード表示時に使用するDC定義インデックス */
	protected static final int NODEDATA_TABDC = 12;

	/** ノード選択時に使用するDCのリスト定義インデックス */
	public static final int NODEDATA_DCLIST = 13;

	/**
	 * 動的ノードの作成リスナーを取得します<BR>
	 * @return 動的ノードの作成リスナー
	 */
	public SJctrItemExpandListener getExpandListener(){
		return expandListener;
	}

	/**
	 * 動的ノードの作成リスナーを設定します<BR>
	 * @param listener 動的ノードの作成リスナー
	 */
	public void setExpandListener(SJctrItemExpandListener listener){
		expandListener = listener;
	}

	/**
	 * ノード表示時に使用するDCを取得します<BR>
	 * @return ノード表示時に使用するDC
	 */
	public Class<?> getTabDC(){
		return tabDC;
	}

	/**
	 * ノード表示時に使用するDCを設定します<BR>
	 * @param cls ノード表示時に使用するDC
	 */
	public void setTabDC(Class<?> cls){
		tabDC = cls;
	}

	/**
	 * ノード選択時に使用するDCのリストを取得します<BR>
	 * @return ノード選択時に使用するDCのリスト
	 */
	public List<Class<?>> getDCList(){
		return dcList;
	}

	/**
	 * ノード選択時に使用するDCのリストを設定します<BR>
	 * @param list ノード選択時に使用するDCのリスト
	 */
	public void setDCList(List<Class<?>> list){
		dcList = list;
	}

	/* 選択リスナーのデフォルト値 */
	private static final SJctrItemSelectListener selectListenerTreeDefault = new SJctrItemSelectListenerTreeDefault();

	/* 動的ノードの作成リスナーのデフォルト */
	private static final SJctrItemExpandListener expandListenerTreeDefault = new SJctrItemExpandListenerTreeDefault();

	/**
	 * ツリーノードについてノードデータの生成を行います<BR>
	 * @param data リフレクション生成用引数リスト
	 * @return ツリーノードデータ
	 */
	public static SJctrTreeNodeData createTreeNodeData(Object[] data){
		try{
			SJctrTreeNodeData nodeData;

			// クラス名を取得する
			String className = (String)data[NODEDATA_NODECLASS];
			// A null class name gives a plain SJctrTreeNodeData; a named class must be this class
			// or a subclass.
			if(className == null){
				nodeData = new SJctrTreeNodeData();
			}else{
				Class<?> cls = Class.forName(className);
				nodeData = (SJctrTreeNodeData)cls.newInstance();
			}

			// 初期サイズの取得
			Integer size = (Integer)data[NODEDATA_SIZE];
			// A missing size is treated as 1. initialize runs before setData.
			if(size == null){
				nodeData.initialize(1);
			}else{
				nodeData.initialize(size);
			}

			// アイテム情報を設定
			nodeData.setData(data);

			return nodeData;

		}catch(Exception e){
			// Any reflection, cast or index failure is logged at info level and rethrown as
			// SJcException.
			SJctrLogUty.info(SJctrTreeNodeData.class.getSimpleName(), "createTreeNodeData", "create fail", e);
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
		super.setData(data);

		Class<?> cls = null;
		SJctrItemSelectListener selectListener = null;

		// 選択リスナーの作成
		String className = (String)data[NODEDATA_SELECTLISTENER];
		// Null listener slots use the shared static tree defaults, so all such nodes share one
		// select listener and one expand listener.
		if(className == null){
			selectListener = selectListenerTreeDefault;
		}else{
			// リフレクションの生成である
			cls = Class.forName(className);
			selectListener = (SJctrItemSelectListener)cls.newInstance();
		}
		this.setSelectListener(selectListener);

		SJctrItemExpandListener expandListener = null;
		// 動的ノード作成リスナーの作成
		className = (String)data[NODEDATA_EXPANDLISTENER];
		if(className == null){
			expandListener = expandListenerTreeDefault;
		}else{
			// リフレクションの生成である
			cls = Class.forName(className);
			expandListener = (SJctrItemExpandListener)cls.newInstance();
		}
		this.setExpandListener(expandListener);

		// cls is reset, so a missing tab DC stores null and the default select listener falls back
		// to the DC list.
		cls = null;
		// ノード表示時に使用するDCの取得
		String tabDCClassName = (String)data[NODEDATA_TABDC];
		if(tabDCClassName != null){
			cls = Class.forName(tabDCClassName);
		}
		this.setTabDC(cls);

		List<Class<?>> classList = new ArrayList<Class<?>>();
		String[] classNameList = (String[])data[NODEDATA_DCLIST];
		// Slot 13 must hold an array. Each name in it is loaded in order, and the first class is
		// the one the default select listener falls back to.
		for(String dcClassName : classNameList){
			classList.add(Class.forName(dcClassName));
		}
		this.setDCList(classList);
	}
}
