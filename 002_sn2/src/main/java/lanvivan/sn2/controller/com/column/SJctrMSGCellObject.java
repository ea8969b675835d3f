/*
 * Builds message cells for error rows. Each cell holds the column's display label and, under
 * COM_MSG, an SJcMessage made from the row's SJctrError codes and arguments. getString returns the
 * stored label.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrDataObject;

public class SJctrMSGCellObject extends SJctrColumnCellObject
{

  private static final String KEY_MSG  = "COM_MSG";

  public Object createCellObject(List<?> dataList)
  {
    SJctrErrorColumnData errData = (SJctrErrorColumnData)dataList.get(0);
    SJctrDataObject cellObject = new SJctrDataObject();
    String label = getColumn().toDispString(dataList);
    cellObject.setData("label", label);

    SJctrError err = errData.getError();
    SJcMessage msg;
    // The function, module and error codes are turned into strings with String.valueOf. The
    // message and measure arguments are passed through as they are.
    msg = new SJcMessage(
      String.valueOf(err.getFunc())
    , String.valueOf(err.getModule())
    , String.valueOf(err.getError())
    , err.getMsgArgument()
    ,err.getMeansureArgument());
    cellObject.setData(KEY_MSG,msg);

    return cellObject;
  }

  public String getString(Map<String,Object>dat)
  {
    SJctrColumn col = getColumn();
    SJctrDataObject cell = (SJctrDataObject)dat.get(col.getMyFullPathKey());
    String label = (String)cell.getData("label");
    return label;
  }
}
