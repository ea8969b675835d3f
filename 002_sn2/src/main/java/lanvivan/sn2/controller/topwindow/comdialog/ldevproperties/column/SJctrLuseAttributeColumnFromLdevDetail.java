/*
 * Table column that labels a logical device as a LUSE top or a LUSE member from one
 * SJmoLdevDetail. A count above one gives the LUSE_TOP guidance text, and any other count gives
 * LUSE_MEMBER. Both texts are loaded in initGuidance, so toDispString returns null until that
 * method has run.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLuseAttributeColumnFromLdevDetail extends SJctrColumn {
	private String STR_LUSE_TOP;
	private String STR_LUSE_MEMBER;
	public SJctrLuseAttributeColumnFromLdevDetail(String key){
		super(key);
		setScreenId("COMMON");
		setPartsId("LUSE_ATTR");
	}

	@Override
	public int getFilterType(){
		return 3;
	}

	@Override
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		STR_LUSE_TOP = util.getGuidance("LUSE_TOP");
		STR_LUSE_MEMBER = util.getGuidance("LUSE_MEMBER");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}


	 @Override
	 public String toDispString(List<?> dataList) {
	  // Only the first list element is read; it must be an SJmoLdevDetail, the kind requested in
	  // getNeedModelKind.
	  SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
	  // A count of 1 or 0 falls to the member text; only 2 or more gives the top text.
	  if (ldevDetail.getSLUSEEmlCount() > 1){
	   return STR_LUSE_TOP;
	  }else {
	   return STR_LUSE_MEMBER;
	  }
	 }

}
