/*
 * Declares PushStatusEvent as an empty class with no members.
 */
package com.cylara.news.mmp.events

class PushStatusEvent
