package com.ibm.itim.apps.ejb.pager;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.naming.NamingException;

/**
 * A pager data access object over an SQL select: the rows, ordered by the sort column (and by the
 * key column that names each row), made into entries by processResultSet and paged from the pivot
 * entry, whose key getColumnValue gives.
 */
public abstract class SQLPagerHelperDAO implements PagerHelperDAO {
	private static final long serialVersionUID = 1L;
	private static final PDLogger trace = JLogUtil.getTraceLogger(SQLPagerHelperDAO.class);

	private final String sql;
	private final String keyColumn;
	protected boolean isSortByID = true;

	protected SQLPagerHelperDAO(String sql, String keyColumn) {
		this.sql = sql;
		this.keyColumn = keyColumn;
	}

	public PreparedStatement prepareStatement(Connection conn, String sql) throws SQLException {
		return conn.prepareStatement(sql);
	}

	/** The entry of the result set's current row. */
	public abstract Object processResultSet(ResultSet rs) throws SQLException;

	/** The value of the column for the entry given. */
	public abstract String getColumnValue(Object pivotObject, String columnName);

	/** The column the rows are ordered by. */
	public abstract String getSortColumn(String sortBy);

	public List execute(PagerCriteriaVO criteria) {
		List rows = new ArrayList();
		List<String> keys = new ArrayList<String>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = DBConnectionManager.getConnection();
			String order = criteria.isReverse() ? " DESC" : "";
			ps = prepareStatement(conn, sql + " ORDER BY " + getSortColumn(null) + order + ", " + keyColumn + order);
			rs = ps.executeQuery();
			while (rs.next()) {
				keys.add(rs.getString(keyColumn));
				rows.add(processResultSet(rs));
			}
		} catch (SQLException | NamingException e) {
			trace.exception(Level.DEBUG_MIN, SQLPagerHelperDAO.class.getName(), "execute", e);
			throw new IllegalStateException("Unable to read the pager entries", e);
		} finally {
			DBConnectionManager.safeClose(conn, ps, rs);
		}
		int howMany = criteria.getHowMany();
		int from = 0;
		int to = Math.min(howMany, rows.size());
		boolean backward = false;
		if (criteria.getDirection() != null) {
			int pivot = keys.indexOf(getColumnValue(criteria.getPivotObject(), keyColumn));
			if (criteria.getDirection().equals(PagerCriteriaVO.FORWARD)) {
				from = Math.max(pivot, 0);
				to = (int) Math.min((long) from + howMany, rows.size());
			} else {
				backward = true;
				to = pivot + 1;
				from = Math.max(0, to - howMany);
			}
		}
		List page = new ArrayList(rows.subList(from, to));
		if (backward) {
			Collections.reverse(page);
		}
		return page;
	}
}
