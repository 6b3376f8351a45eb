/*
 * A marker interface with no members, so several state types can share one type.
 */
package co.ix.vzmve.model

interface EventStateResponse
