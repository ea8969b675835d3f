/*
 * Lets the CHAP user-name column work on rows of SJctrChapUserWithTgInfo by getting the CHAP user
 * info from the row object and passing it on as the only element of the data list that the
 * parent's toDispString reads.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

public class SJctrUserNameColumnFromChapUserWithTgInfo extends SJctrUserNameColumnFromChapUserInfo
{
	public SJctrUserNameColumnFromChapUserWithTgInfo( String key )
	{
		super( key );
	}

	@Override
	public List<?> getNeedModelData( Object index, Map<Class<?>,List<?>> modelData )
	{
		List<SJmoChapUserInfo> retList = new ArrayList<>( 1 );
		// The cast is not checked, so any other row type fails here.
		retList.add( ( ( SJctrChapUserWithTgInfo )index ).getChapUserInfo() );
		return retList;
	}
}
