/*
 * Marker interface with no members; CoinsItemModel implements it so coins list rows share one
 * type.
 */
package co.ix.vzmve.screen.coins.adapter.model

interface CoinsItem
