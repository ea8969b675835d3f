/*
 * Table column that shows the forcible-deletion option. It requests no model kinds and takes an
 * Integer option from the model data stored under the SJctrGetDeleteOption marker class. It turns
 * that option into display text through the table's extension utility.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrForcibleDeletionColumn
        extends SJctrColumn
{
	/** ResourceObjectのGUID */
    private String GUID_FORCIBLEDELETION =  "FORCIBLEDELETION";

    /**
     * 必要なモデル情報（Dataからそのものを取得するタイプ）
     */
    public static class SJctrGetDeleteOption
    {

    }


    /**
     * コンストラクタ
     * @param colKey カラムキー
     */
    public SJctrForcibleDeletionColumn(String colKey)
    {
        super(colKey);
        // The parts ID is the FORCIBLEDELETION resource GUID held in the instance field.
        setPartsId(GUID_FORCIBLEDELETION);
    }


    @SuppressWarnings("unchecked")
    @Override
    public List<Class <? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // No model kinds are requested, so the option must already be present in modelData under
        // the SJctrGetDeleteOption class key when getNeedModelData runs.
        ArrayList<Class <? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();


        return(list);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        ArrayList<Object> list = new ArrayList<Object>();

        // The index argument is ignored. The first element stored under SJctrGetDeleteOption.class
        // is cast to Integer and becomes the only entry of the returned list.
        Integer opt =
                (Integer)((List<?>)modelData.get(SJctrGetDeleteOption.class)).get(0);

        list.add(opt);

        return( list );
    }

    @Override
    public int getFilterType()
    {
        return(3);
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        // Expects the one-element list built by getNeedModelData; the Integer is unboxed and
        // passed to getForcibleDeletionDisplay to get the shown text.
        int opt = ((Integer)dataList.get(0)).intValue();


        SJctrExtUtility extUtil = getTable().getComUtility().getExtUtility();

        return(extUtil.getForcibleDeletionDisplay(opt));
    }

}
