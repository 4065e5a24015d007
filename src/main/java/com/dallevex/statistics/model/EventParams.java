package com.dallevex.statistics.model;

import com.dallevex.statistics.data.StatisticsContent;

/**
 * The values of one event that a page reports as it is shown.
 */
public class EventParams extends StatisticsContent {
}
