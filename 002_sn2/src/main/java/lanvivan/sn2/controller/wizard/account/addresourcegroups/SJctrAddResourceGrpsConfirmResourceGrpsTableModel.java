package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfHgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfIscsisColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfLdevsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPortsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfUsgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameIdColumnFromRsgInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * The data model representing table that confirmation screen for resource groups assignment process.
 * <br>[Inherit information]
 * <dd>SJctrTableDataModel
 */
public class SJctrAddResourceGrpsConfirmResourceGrpsTableModel extends SJctrTableDataModel{
	
	//ID for {@link SJctrRsgNameIdColumnFromRsgInfo}
	public static final String COM_COL_RESOURCEGRP_NAME = "COM_COL_RSG_ID";
	
	//ID for {@link SJctrNumOfUsgsColumnFromRsgInfo}
	public static final String COM_COL_USERGRP_NUM = "COM_COL_USER_GRP_NUM";
	
	//ID for {@link SJctrNumOfPgsColumnFromRsgInfo}
	public static final String COM_COL_PARITYGRP_NUM = "COM_COL_PARITYGROUP_NUM";
	
	//ID for {@link SJctrNumOfLdevsColumnFromRsgInfo}
	public static final String COM_COL_LDEV_NUM = "COM_COL_LDEVNUM";
	
	//ID for {@link SJctrNumOfPortsColumnFromRsgInfo}
	public static final String COM_COL_PORT_NUM = "COM_COL_PORT_NUM";
	
	//ID for {@link SJctrNumOfHgsColumnFromRsgInfo}
	public static final String COM_COL_HOSTGRP_NUM = "COM_COL_HOST_GROUP_NUM";
	
	//ID for {@link SJctrNumOfIscsisColumnFromRsgInfo}
	public static final String COM_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";
	
	//Data model of column for properties dialog display
	 protected static final String COM_DETAIL = "COM_DETAIL";
	 
	 //Data model of button group used for properties dialog display
	 public static final String COM_BUTTON_GROUP = "COM_BUTTON_GROUP";
	
	/**
	 * Creates a new instance of this class.<br>
	 */
	public SJctrAddResourceGrpsConfirmResourceGrpsTableModel() {
		// The false flag is passed unchanged to SJctrTableDataModel.
		super(false);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms: rows come from cached wizard data, not from a model query.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returning null means no range limit is applied.
		return null;
	}

	@Override
	protected void initTable() {
		addColumn( new SJctrRsgNameIdColumnFromRsgInfo(COM_COL_RESOURCEGRP_NAME) );
		addColumn( new SJctrNumOfUsgsColumnFromRsgInfo(COM_COL_USERGRP_NUM) );
		addColumn( new SJctrNumOfPgsColumnFromRsgInfo(COM_COL_PARITYGRP_NUM) );
		addColumn( new SJctrNumOfLdevsColumnFromRsgInfo(COM_COL_LDEV_NUM) );
		addColumn( new SJctrNumOfPortsColumnFromRsgInfo(COM_COL_PORT_NUM) );
		addColumn( new SJctrNumOfHgsColumnFromRsgInfo(COM_COL_HOSTGRP_NUM) );
		addColumn( new SJctrNumOfIscsisColumnFromRsgInfo(COM_COL_ISCSI_NUM) );
		
		// Rows are keyed by the resource group name and ID column; it must be added before it is
		// made primary.
		setPrimaryColumn(COM_COL_RESOURCEGRP_NAME);
		
		// Row objects must be SJctrRsgUserInfo, matching the lists the subclasses return.
		setPrimaryClass( SJctrRsgUserInfo.class );
	}
	
	
}
