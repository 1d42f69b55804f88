/*
 * Declares the data operations on instance histories: table creation, insert, update, delete by
 * id, lookup by id, and queries for all, running, or between-dates histories.
 */
package com.ralvarex.aws.mapper;

import com.ralvarex.aws.domain.InstanceHistory;

import java.util.List;

public interface InstanceHistoryMapper {

    public void createTable();

    public Integer insert(InstanceHistory instanceHistory);

    public List<InstanceHistory> selectAll();

    public List<InstanceHistory> selectAllRunning();

    public List<InstanceHistory> selectBetween(InstanceHistory instanceHistory);

    public InstanceHistory select(Integer id);

    public Integer update(InstanceHistory instanceHistory);

    public Integer delete(Integer id);
}
