package app.ui.binding

typealias NotificationItemBinding = ItemNotificationBinding
