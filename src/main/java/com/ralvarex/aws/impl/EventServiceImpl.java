/*
 * Exposes event create, read, update and delete as a SOAP endpoint and under the REST path /event,
 * delegating storage to the shared EventDao. Each write path calls TimerUtil.refreshTimer after
 * the DAO call, so the refresh always sees the stored change. Write results wrap the event in a
 * Result with a success flag and message; listing wraps the whole collection in Results.
 */
package com.ralvarex.aws.impl;

import com.ralvarex.aws.api.EventService;
import com.ralvarex.aws.dao.EventDao;
import com.ralvarex.aws.domain.Event;
import com.ralvarex.aws.domain.Result;
import com.ralvarex.aws.domain.Results;
import com.ralvarex.aws.util.TimerUtil;

import javax.jws.WebService;
import javax.ws.rs.Path;

@WebService(endpointInterface = "com.ralvarex.aws.api.EventService")
@Path("/event")
public class EventServiceImpl implements EventService {

	@Override
	public Results getAllEvents() {
		EventDao dao = EventDao.getInstance();
		// The success flag is always set to true here, whatever the DAO returns, including an
		// empty collection.
		Results r = new Results();
		r.setData(dao.findAllEvents());
		r.setSuccess(true);
		r.setMessage("data loaded");
		return r;
	}

	@Override
	public Result createEvent(Event event) {
		System.out.println("createEvent " + event);
		EventDao dao = EventDao.getInstance();
		Integer id = null;
		// ids below 100000 belong to stored events; others are inserted as new
		if (event.getId() != null && event.getId() < 100000) {
			dao.updateEvent(event);
			id = event.getId();
		}
		else {
			id = dao.insertEvent(event);
		}
		TimerUtil.refreshTimer();
		Result result = new Result();
		result.setId(id);
		// Writes the chosen id back into the event so the returned data matches result.getId().
		event.setId(id);
		result.setData(event);
		result.setSuccess(true);
		result.setMessage("Event created");
		return result;
	}

	@Override
	public Event findEvent(Integer id) {
		EventDao dao = EventDao.getInstance();
		return dao.findEvent(id);
	}

	@Override
	public Result updateEvent(Integer id, Event event) {
		System.out.println("updateEvent " + id + " " + event);
		EventDao dao = EventDao.getInstance();
		// The path id names the stored event, whatever id the body carries.
		event.setId(id);
		dao.updateEvent(event);
		// Runs only after the DAO update has committed, so the refresh reads the updated row.
		TimerUtil.refreshTimer();
		Result result = new Result();
		result.setId(event.getId());
		result.setData(event);
		result.setSuccess(true);
		result.setMessage("Event updated");
		return result;
	}

	@Override
	public Result deleteEvent(Integer id) {
		System.out.println("deleteEvent " + id);
		EventDao dao = EventDao.getInstance();
		dao.deleteEvent(id);
		TimerUtil.refreshTimer();
		// Carries only the success flag and a message; no id or data is set.
		Result result = new Result();
		result.setSuccess(true);
		result.setMessage("Event deleted");
		return result;
	}
}
