/*
 * Gives the same per-call session handling as the event DAO, for instance-history rows through
 * InstanceHistoryMapper. The static block assigns the shared instance, builds the factory from
 * configuration.xml, then calls createTable. Each method opens, uses and closes its own session;
 * inserts, updates and deletes commit in finally, and the queries only close. Beyond plain lookup
 * it offers a query for running entries and a query over a date range, with the selection rules
 * themselves living in the mapper's SQL.
 */
package com.ralvarex.aws.dao;

import com.ralvarex.aws.domain.InstanceHistory;
import com.ralvarex.aws.mapper.InstanceHistoryMapper;

import java.io.Reader;
import java.util.Collection;
import java.util.Date;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

public class InstanceHistoryDao {
	private static InstanceHistoryDao instance = null;
	private static SqlSessionFactory sqlMapper;

	public static InstanceHistoryDao getInstance() {
		return instance;
	}

	static {
		// Assigned before the try, so getInstance returns this object even if reading the
		// configuration throws.
		instance = new InstanceHistoryDao();

		try {
			String resource = "configuration.xml";

			Reader reader = Resources.getResourceAsReader(resource);
			sqlMapper = new SqlSessionFactoryBuilder().build(reader);
			instance.createTable();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void createTable() {
		SqlSession session = sqlMapper.openSession();
		try {
			InstanceHistoryMapper mapper = session.getMapper(InstanceHistoryMapper.class);
			mapper.createTable();
		} finally {
			session.commit();
			session.close();
		}
	}
	
	public Integer insertInstanceHistory(InstanceHistory ih) {
		SqlSession session = sqlMapper.openSession();
		try {
			InstanceHistoryMapper mapper = session.getMapper(InstanceHistoryMapper.class);
			// Returns whatever the mapper's insert returns, not an id read back from the object
			// afterwards as the event DAO does.
			return mapper.insert(ih);
		} finally {
			session.commit();
			session.close();
		}
	}

	public void updateInstanceHistory(InstanceHistory ih) {
		SqlSession session = sqlMapper.openSession();
		try {
			InstanceHistoryMapper mapper = session.getMapper(InstanceHistoryMapper.class);
			mapper.update(ih);
		} finally {
			session.commit();
			session.close();
		}
	}

	public void deleteInstanceHistory(Integer id) {
		SqlSession session = sqlMapper.openSession();
		try {
			InstanceHistoryMapper mapper = session.getMapper(InstanceHistoryMapper.class);
			mapper.delete(id);
		} finally {
			session.commit();
			session.close();
		}
	}

	public InstanceHistory findInstanceHistory(Integer id) {
		SqlSession session = sqlMapper.openSession();
		try {
			InstanceHistoryMapper mapper = session.getMapper(InstanceHistoryMapper.class);
			return mapper.select(id);
		} finally {
			session.close();
		}
	}

	public Collection<InstanceHistory> findAllInstanceHistories() {
		SqlSession session = sqlMapper.openSession();
		try {
			InstanceHistoryMapper mapper = session.getMapper(InstanceHistoryMapper.class);
			return mapper.selectAll();
		} finally {
			session.close();
		}
	}

	/**
	 * Which rows count as running is decided by the mapper's selectAllRunning query, not here.
	 */
	public Collection<InstanceHistory> findAllRunningInstanceHistories() {
		SqlSession session = sqlMapper.openSession();
		try {
			InstanceHistoryMapper mapper = session.getMapper(InstanceHistoryMapper.class);
			return mapper.selectAllRunning();
		} finally {
			session.close();
		}
	}

	/**
	 * The two dates are packed into an otherwise blank InstanceHistory that serves as the single
	 * parameter object for selectBetween. Whether the bounds are inclusive, and how a null date is
	 * treated, depends on that query; this method passes both values through unchanged.
	 */
	public Collection<InstanceHistory> findAllInstanceHistories(Date startDate, Date endDate) {
		SqlSession session = sqlMapper.openSession();
		try {
			InstanceHistoryMapper mapper = session.getMapper(InstanceHistoryMapper.class);
			InstanceHistory ih = new InstanceHistory();
			ih.setStartDate(startDate);
			ih.setEndDate(endDate);
			return mapper.selectBetween(ih);
		} finally {
			session.close();
		}
	}
}
