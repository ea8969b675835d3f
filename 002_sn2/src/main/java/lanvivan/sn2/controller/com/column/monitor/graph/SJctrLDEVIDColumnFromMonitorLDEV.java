/*
 * Column that shows the LDEV ID of an SJmoLdevNicknameInfo row. The text comes from the LDEV
 * utility of the owning table, and sorting goes through SJctrLdevIndexComparator so that IDs order
 * by numeric value rather than by displayed text. It also supplies its own filter type and sort
 * type values to the table framework.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * モニタリングオプションモニタのLDEV-IDカラム
 *
 */
public class SJctrLDEVIDColumnFromMonitorLDEV extends SJctrColumn {
	
	/**
	 * コンストラクタ
	 * @param index
	 */
	public SJctrLDEVIDColumnFromMonitorLDEV(final String index) {
		super(index);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be an SJmoLdevNicknameInfo; an empty list or another type throws.
		SJmoLdevNicknameInfo data = (SJmoLdevNicknameInfo)dataList.get(0);
		// The LDEV utility is fetched from the table on each call, so the column must be attached
		// to a table before display.
		SJctrLdevUtility ldevUtil = getTable().getComUtility().getLdevUtility();
		return ldevUtil.toLdevDisplay(data);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				SJctrOptionMonitorGuidance.LDEV_ID));
	}
	
	/**
	 * インデックスを数としてソートが出来るクラスを返す。<br>
	 * LDEV-ID はHex表示のため、数の大小でソートを行う。
	 */
	@Override
	protected Comparator<Object> createObjectComparator() {
		return new SJctrLdevIndexComparator();
	}

	@Override
	public int getFilterType(){
		return 16;
	}

	@Override
	public int getSortType(){
		// Same sort type value as the cache column, which also supplies its own comparator.
		return 3;
	}

}
