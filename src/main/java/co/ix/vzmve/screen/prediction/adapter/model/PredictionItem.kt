/*
 * Member-less marker type that all three prediction row models implement.
 */
package co.ix.vzmve.screen.prediction.adapter.model

interface PredictionItem
