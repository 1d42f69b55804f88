/*
 * Declares the data operations on events: creating their table, inserting, listing all, fetching
 * one by id, updating, and deleting by id.
 */
package com.ralvarex.aws.mapper;

import com.ralvarex.aws.domain.Event;

import java.util.List;

public interface EventMapper {

    public void createTable();

    public Integer insert(Event event);

    public List<Event> selectAll();

    public Event select(Integer id);

    public Integer update(Event event);

    public Integer delete(Integer id);
}
