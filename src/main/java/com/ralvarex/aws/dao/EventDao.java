/*
 * Provides insert, update, delete and lookup of events through a MyBatis EventMapper, using one
 * SqlSessionFactory built from the classpath resource configuration.xml. A static block runs when
 * the class loads: it creates the shared instance, builds the factory, then calls createTable, so
 * that step runs before any caller can use the instance. Each method opens its own session, gets
 * the mapper from it and closes it in finally, so no session is shared between calls. Writes
 * commit in finally; reads only close.
 */
package com.ralvarex.aws.dao;

import com.ralvarex.aws.domain.Event;
import com.ralvarex.aws.mapper.EventMapper;

import java.io.Reader;
import java.util.Collection;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

public class EventDao {
	private static EventDao instance = null;
	private static SqlSessionFactory sqlMapper;

	/**
	 * Non-null once the class has loaded, because the instance is assigned before the try that may
	 * fail.
	 */
	public static EventDao getInstance() {
		return instance;
	}

	static {
		instance = new EventDao();

		try {
			String resource = "configuration.xml";

			Reader reader = Resources.getResourceAsReader(resource);
			sqlMapper = new SqlSessionFactoryBuilder().build(reader);
			// Must follow the factory build on the previous line, since createTable opens a
			// session from sqlMapper.
			instance.createTable();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void createTable() {
		SqlSession session = sqlMapper.openSession();
		try {
			EventMapper mapper = session.getMapper(EventMapper.class);
			mapper.createTable();
		} finally {
			// Because the commit sits in finally, it runs even when the mapper call throws.
			session.commit();
			session.close();
		}
	}
	
	public Integer insertEvent(Event event) {
		SqlSession session = sqlMapper.openSession();
		try {
			EventMapper mapper = session.getMapper(EventMapper.class);
			// the insert returns the row count; the generated id is set on the event
			mapper.insert(event);
			return event.getId();
		} finally {
			session.commit();
			session.close();
		}
	}

	public void updateEvent(Event event) {
		SqlSession session = sqlMapper.openSession();
		try {
			EventMapper mapper = session.getMapper(EventMapper.class);
			mapper.update(event);
		} finally {
			session.commit();
			session.close();
		}
	}

	public void deleteEvent(Integer id) {
		SqlSession session = sqlMapper.openSession();
		try {
			EventMapper mapper = session.getMapper(EventMapper.class);
			mapper.delete(id);
		} finally {
			session.commit();
			session.close();
		}
	}

	/**
	 * Only reads, so the session is closed without a commit.
	 */
	public Event findEvent(Integer id) {
		SqlSession session = sqlMapper.openSession();
		try {
			EventMapper mapper = session.getMapper(EventMapper.class);
			return mapper.select(id);
		} finally {
			session.close();
		}
	}

	public Collection<Event> findAllEvents() {
		SqlSession session = sqlMapper.openSession();
		try {
			EventMapper mapper = session.getMapper(EventMapper.class);
			return mapper.selectAll();
		} finally {
			session.close();
		}
	}
}
