/*
 * Progress column for migration plan rows. The display text comes from the VM utility on the
 * owning table. getNumber gives the numeric progress, accepting only 0 to 100 and returning -1
 * otherwise. No model data is needed, and the label comes from the PROGRESS guidance entry.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlanInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * [VolumeMigration] <br>
 * SJctrMigrationPlanInfo から Progress を取得.<br>
 */
public class SJctrProgressColumnFromMigrationPlanInfo extends SJctrColumn {

	/**
	 * コンストラクタ.<br>
	 * @param strId
	 */
	public SJctrProgressColumnFromMigrationPlanInfo(String strId) {
		super(strId);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// SJctrMigrationPlanInfo のみから
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read, and it must be SJctrMigrationPlanInfo.
		SJctrMigrationPlanInfo planData =
			(SJctrMigrationPlanInfo) dataList.get(0);
		
		return getTable().getComUtility().getVmUtility().toMigrationProgressDisplay(planData);
	}
	
	@Override
	public int getFilterType() {
		return 0;
	}
	
	@Override
	public void initGuidance(SJctrComUtility comUtility) {
		super.initGuidance(comUtility);
		setLabel(comUtility.getGuidance("PROGRESS"));
	}
	
	/*
	 * 進捗率(0～100)を数値として取得.<br>
	 * 範囲外の場合は -1 を返す.<br>
	 */
	@Override
	protected long getNumber(Map<String, Object> objLine) {
		// -1 marks a progress out of range: a value of 150 or -5 logs a warning and gives -1,
		// while 0 and 100 pass through unchanged.
		long retNum = -1;
		// The line's primary-key object must be SJctrMigrationPlanInfo, or the cast throws.
		SJctrMigrationPlanInfo planData =
			(SJctrMigrationPlanInfo) getPrimaryKeyObject(objLine);
		
		if (0 <= planData.getIProgress() && (100 >= planData.getIProgress())) {
			retNum = planData.getIProgress();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getNumber",
				"Progress invalid:" + planData.getIProgress());
		}
		return retNum;
	}
	

	@Override
	public int getSortType() {
		return 1;
	}
}
