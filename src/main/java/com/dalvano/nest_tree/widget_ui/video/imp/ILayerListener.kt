/*
 * Joins the layer contract and the scalable, rotatable view contract into one type.
 */
package com.dalvano.nest_tree.widget_ui.video.imp

interface ILayerListener : ILayer, ILayerView {}
