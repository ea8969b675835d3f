/*
 * Supplies a column for the user sequence number of a CHAP user row, where the row object is an
 * SJctrChapUserInfoIncludeNewChap. getNeedModelData wraps that row as a one-element list, or
 * returns an empty list for any other type. toDispString then shows "(-)" for the empty list, and
 * getNumber returns -1 for such rows. The two checks agree, so a row of another type never causes
 * a cast failure.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrUserSeqNoColumnFromChapUserInfo extends SJctrColumn
{
	public SJctrUserSeqNoColumnFromChapUserInfo( String key )
	{
		super( key );
	}

	@Override
	public void initGuidance( SJctrComUtility util )
	{
		super.initGuidance( util );
		setLabel( util.getGuidance( "USER_SEQ_NO" ) );
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>( 0 );
		return list;
	}

	@Override
	public int getFilterType()
	{
		return 0;
	}

	@Override
	public int getSortType()
	{
		return 1;
	}

	@Override
	public List<?> getNeedModelData( Object index, Map<Class<?>,List<?>> modelData )
	{
		// The result holds at most one element, and only when the index has the expected type.
		List<SJctrChapUserInfoIncludeNewChap> chapList = new ArrayList<>( 1 );
		if( index instanceof SJctrChapUserInfoIncludeNewChap )
		{
			chapList.add( ( SJctrChapUserInfoIncludeNewChap )index );
		}
		return chapList;
	}

	@Override
	public String toDispString( List<?> dataList )
	{
		// "(-)" is kept only when getNeedModelData found no usable row.
		String ret = "(-)";

		if( 0 != dataList.size() )
		{
			SJctrChapUserInfoIncludeNewChap chapUserInfo = ( SJctrChapUserInfoIncludeNewChap )dataList.get( 0 );
			ret = SJctrIscsiUtility.getUserSeqNoString( chapUserInfo );
		}

		return ret;
	}

	@Override
	protected long getNumber( Map<String,Object> dat )
	{
		// The number is taken from the primary key object, not from the data list, so it needs its
		// own type check; a row of another type sorts as -1.
		long ret = -1;

		Object chapUserInfo = getPrimaryKeyObject( dat );
		if( chapUserInfo instanceof SJctrChapUserInfoIncludeNewChap )
		{
			ret = ( ( SJctrChapUserInfoIncludeNewChap )chapUserInfo ).getUserSeqNo();
		}

		return ret;
	}

}
